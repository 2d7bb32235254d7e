package androidx.camera.core;

import android.util.Log;

/** Stand-in for androidx.camera.core.Logger: CameraX's debug, warning and error logs. */
public final class Logger {
    private Logger() {
    }

    /**
     * Always logs, unlike CameraX, which filters by level.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
