package androidx.camera.core.impl;

/** Stand-in for DeferrableSurface.SurfaceClosedException: names the closed surface. */
public final class i0_2 extends Exception {
    public final DeferrableSurface a;

    public i0_2(String message, DeferrableSurface surface) {
        super(message);
        this.a = surface;
    }
}
