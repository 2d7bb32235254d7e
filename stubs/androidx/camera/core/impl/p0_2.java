package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.ImageOutputConfig: K = the target-resolution option, x = validate. */
public final class p0_2 {
    public static final Object K = "camerax.core.imageOutput.targetResolution";

    private p0_2() {
    }

    /** The stand-in accepts every config. */
    public static void x(Object config) {
    }
}
