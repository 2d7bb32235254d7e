package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.ImageOutputConfig: OPTION_TARGET_RESOLUTION, the target-resolution option, and validateConfig. */
public final class ImageOutputConfig {
    public static final Object OPTION_TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";

    private ImageOutputConfig() {
    }

    /** The stand-in accepts every config. */
    public static void validateConfig(Object config) {
    }
}
