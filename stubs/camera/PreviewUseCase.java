package camera;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.PreviewConfig;

import java.util.concurrent.Executor;

import listeners.HomeItemClickListener;

/** Stand-in for androidx.camera.core.Preview: its config, executor (setting) and surface provider. */
public final class PreviewUseCase {
    public static final Executor DEFAULT_SETTING = command -> new Handler(Looper.getMainLooper()).post(command);

    public final PreviewConfig config;
    public Executor setting;
    public HomeItemClickListener surfaceProvider;

    public PreviewUseCase(PreviewConfig config) {
        this.config = config;
    }

    /** No frames come from the stand-in camera, so the provider is only kept. */
    public void setSurfaceProvider(HomeItemClickListener provider) {
        this.surfaceProvider = provider;
    }
}
