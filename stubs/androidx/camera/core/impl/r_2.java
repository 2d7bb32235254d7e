package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureResult. */
public class r_2 {
}
