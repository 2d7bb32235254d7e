package future;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's ListFuture: its requests are done at once, so start runs the listener. */
public final class MultiRequest {
    public final ArrayList requests;
    public final boolean allMustSucceed;
    public final Executor executor;

    public MultiRequest(ArrayList requests, boolean allMustSucceed, Executor executor) {
        this.requests = requests;
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
    }

    public void start(Runnable listener, Executor listenerExecutor) {
        // Does not wait for the requests, unlike CameraX's ListFuture.
        listenerExecutor.execute(listener);
    }
}
