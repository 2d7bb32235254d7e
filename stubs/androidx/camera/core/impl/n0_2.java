package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.ImageCaptureConfig: b = the capture-mode option. */
public final class n0_2 {
    public static final Object b = "camerax.core.imageCapture.captureMode";

    private n0_2() {
    }
}
