package imagedecode;

import android.graphics.ImageDecoder;

/**
 * Callers use asSource only for its cast check.
 */
public abstract class ImageSourceHelper {
    // Only casts: throws ClassCastException when the object is not an ImageDecoder source.
    public static void asSource(Object o) {
        // The local is never read; the cast is the method's only effect.
        ImageDecoder.Source src = (ImageDecoder.Source) o;
    }
}
