package builder;

import android.util.Size;

import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;

import capture.PictureCapture;

/** Stand-in for the Preview.Builder (kind 4) and ImageCapture.Builder (kind 3) that R8 merged: options and build(). */
public final class UseCaseBuilder {
    public final int a;
    public final MutableOptions options = new MutableOptions();

    public UseCaseBuilder(int kind) {
        this.a = kind;
    }

    /** The capture use case with the resolution and capture mode set in the options. */
    public PictureCapture build() {
        Object mode = options.values.get(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE);
        return new PictureCapture((Size) options.values.get(ImageOutputConfig.OPTION_TARGET_RESOLUTION), mode instanceof Integer ? (Integer) mode : 1);
    }
}
