package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import utils.TaskExecutor;

/**
 * Stand-in for a class R8 merged into Glide's package: CameraX's executors (U = main thread,
 * w = direct) and Preconditions.checkArgument (j).
 */
public class c_2 {
    private static Executor mainExecutor;

    public static synchronized Executor U() {
        if (mainExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }

    public static TaskExecutor w() {
        return new TaskExecutor();
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
