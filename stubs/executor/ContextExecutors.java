package executor;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for ContextCompat.getMainExecutor. */
public final class ContextExecutors {
    private ContextExecutors() {
    }

    public static Executor mainExecutor(Context context) {
        // ContextCompat also supports pre-28 releases.
        return context.getMainExecutor();
    }
}
