package androidx.camera.camera2.internal.compat;

/** Stand-in for a merged camera2 holder: c = the wrapped capture callback or the set of result listeners. */
public class k_2 {
    public Object c;
}
