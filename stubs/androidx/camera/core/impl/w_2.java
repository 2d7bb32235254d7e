package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraInfoInternal. */
public class w_2 {
}
