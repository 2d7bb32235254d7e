package processing;

import android.view.Surface;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's SurfaceOutputImpl: requestClose runs the close listener on its executor. */
public class OutputSurface {
    public final Object lock = new Object();
    public Executor executor;
    public OutputCloseListener closeListener;
    public boolean closeRequested;
    public Surface surface;

    public void requestClose() {
        Executor target;
        Runnable listener;
        synchronized (lock) {
            closeRequested = true;
            target = executor;
            listener = closeListener;
        }
        if (target != null && listener != null) {
            target.execute(listener);
        }
    }
}
