package imagedecode;

import android.graphics.ImageDecoder;

public class IgnorePartialImageListener implements ImageDecoder.OnPartialImageListener {
    /**
     * The callback is accepted but never stored or used.
     */
    public IgnorePartialImageListener(ImageCallback c) {

    }

    // Returning false aborts decoding instead of keeping a partial image.
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
