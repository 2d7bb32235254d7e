package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.PreviewConfig: holds its options. */
public final class PreviewConfig {
    public final OptionsBundle mConfig;

    public PreviewConfig(OptionsBundle options) {
        this.mConfig = options;
    }
}
