package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import utils.TaskExecutor;

/** Stand-in for androidx.camera.core.impl.utils.executor.CameraXExecutors: the main-thread and direct executors. */
public final class CameraXExecutors {
    private static Executor mainExecutor;

    private CameraXExecutors() {
    }

    public static synchronized Executor mainThreadExecutor() {
        if (mainExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }

    /**
     * Each call makes a new executor; CameraX returns one shared instance.
     */
    public static TaskExecutor directExecutor() {
        return new TaskExecutor();
    }
}
