package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for Futures.CallbackListener: hands a done future's value or failure to its callback. */
public final class CallbackListener implements Runnable {
    public final int a;
    public final Future future;
    public final FutureResultCallback callback;

    public CallbackListener(int kind, Future future, FutureResultCallback callback) {
        this.a = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // Waits if not done, while CameraX's getDone throws instead, which reaches onFailure.
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
