package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.ImageCaptureConfig: OPTION_IMAGE_CAPTURE_MODE, the capture-mode option. */
public final class ImageCaptureConfig {
    public static final Object OPTION_IMAGE_CAPTURE_MODE = "camerax.core.imageCapture.captureMode";

    private ImageCaptureConfig() {
    }
}
