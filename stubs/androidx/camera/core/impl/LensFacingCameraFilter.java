package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.LensFacingCameraFilter: keeps the lens facing (1 = back). */
public final class LensFacingCameraFilter {
    public final int mLensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.mLensFacing = lensFacing;
    }
}
