package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.Observable.Observer: a = onNewData. */
public interface q0_2 {
    void a(r0_2 value);
}
