package androidx.camera.camera2.internal.compat;

import com.fd.scanner.activity.CameraActivity;

import java.util.concurrent.Executor;

import camera.CameraRuntime;
import concurrent.ResultCompleter;

/** Stand-in for CameraX's init runnable: the stand-in runtime is ready at once, so it completes the completer. */
public final class j_2 implements Runnable {
    public final CameraRuntime a;
    public final CameraActivity b;
    public final Executor c;
    public final ResultCompleter d;
    public final long e;
    public final int f;

    public j_2(CameraRuntime runtime, CameraActivity activity, Executor executor, ResultCompleter completer,
               long startMillis, int attempt) {
        this.a = runtime;
        this.b = activity;
        this.c = executor;
        this.d = completer;
        this.e = startMillis;
        this.f = attempt;
    }

    @Override
    public void run() {
        d.set(null);
    }
}
