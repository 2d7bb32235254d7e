package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureCallback: b = onCaptureCompleted, c = onCaptureFailed. */
public class j_2 {
    public void b(r_2 result) {
    }

    public void c(l_2 failure) {
    }
}
