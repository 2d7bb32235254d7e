/*
 * execute runs a BackgroundTask on a shared cached thread pool and posts the outcome to a
 * main-looper Handler, where deliver calls the Callback. The other entry points all route to
 * execute. A failed flag travels with the null result, so deliver guards the callback only on the
 * error path.
 */
package task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务工具：run() 在后台线程执行，结果在主线程交给回调。
 * If run() throws, the error is logged and the callback gets null, so a loading dialog that the
 * callback closes is still closed. A callback that cannot take null then fails; that failure is
 * logged too instead of crashing the app.
 */
public final class AsyncTasks {
    private static final String TAG = "AsyncTasks";
    /**
     * Numbers the worker threads for their names, for example scanner-task-1 and then
     * scanner-task-2.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();
    /**
     * A cached pool reuses idle threads and creates new ones on demand, so simultaneous tasks each
     * get their own thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "scanner-task-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the process's JVM alive while tasks are pending.
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncTasks() {
    }

    public static <T> void execute(BackgroundTask<T> task, Callback<T> callback) {
        EXECUTOR.execute(() -> {
            T result = null;
            boolean failed = false;
            try {
                result = task.run();
            } catch (Throwable e) {
                Log.e(TAG, "background task failed", e);
                failed = true;
            }
            // Copied into effectively final locals so the posted lambda can capture them.
            T value = result;
            boolean error = failed;
            MAIN.post(() -> deliver(callback, value, error));
        });
    }

    private static <T> void deliver(Callback<T> callback, T result, boolean afterError) {
        // A null callback makes the task fire-and-forget.
        if (callback == null) {
            return;
        }
        // On success, exceptions from the callback are not caught and propagate on the main
        // thread.
        if (!afterError) {
            callback.onResult(result);
            return;
        }
        try {
            callback.onResult(null);
        } catch (RuntimeException e) {
            Log.e(TAG, "callback could not handle the failed task", e);
        }
    }

    public static <T> void runTask(BackgroundTask<T> task, Callback<T> callback) {
        execute(task, callback);
    }

    public static <T> void submit(BackgroundTask<T> task, Callback<T> callback) {
        execute(task, callback);
    }

    public static <T> void runExportTask(BackgroundTask<T> task, Callback<T> callback) {
        execute(task, callback);
    }

    /** background 在工作线程执行，完成后 ui 在主线程执行（background 出错时也执行）。 */
    public static void runTaskWithCallback(Runnable background, Runnable ui) {
        execute(() -> {
            background.run();
            return null;
        }, result -> {
            if (ui != null) {
                ui.run();
            }
        });
    }
}
