package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.ImmediateSurface. */
public class s0_2 extends DeferrableSurface {
}
