package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.PreviewConfig: holds its options. */
public final class c1_2 {
    public final a1_2 a;

    public c1_2(a1_2 options) {
        this.a = options;
    }
}
