package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.LensFacingCameraFilter: keeps the lens facing (1 = back). */
public final class t0_2 {
    public final int a;

    public t0_2(int lensFacing) {
        this.a = lensFacing;
    }
}
