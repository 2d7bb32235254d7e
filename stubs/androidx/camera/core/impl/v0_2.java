package androidx.camera.core.impl;

/** Stand-in for LiveDataObservable.Result: a = the camera state it carries. */
public final class v0_2 {
    public CameraInternal.State a;
}
