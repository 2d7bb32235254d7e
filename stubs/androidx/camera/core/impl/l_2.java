package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraCaptureFailure. */
public class l_2 {
}
