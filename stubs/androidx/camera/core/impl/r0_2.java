package androidx.camera.core.impl;

/** Stand-in for the value type an Observable.Observer receives (camera.ObservedValue, output.ResultCallback). */
public interface r0_2 {
}
