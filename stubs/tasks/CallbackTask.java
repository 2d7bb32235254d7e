package tasks;

import androidx.camera.core.impl.w_2;

import java.util.ArrayList;

import cameraview.StreamStateObserver;
import futures.FutureResultCallback;

/** Stand-in for PreviewStreamStateObserver's flow callback: once the flow ends it clears the flow future. */
public final class CallbackTask implements FutureResultCallback {
    public final StreamStateObserver observer;
    public final ArrayList callbacks;
    public final w_2 cameraInfo;
    public final int a;
    public final boolean b;

    public CallbackTask(StreamStateObserver observer, ArrayList callbacks, w_2 cameraInfo, int kind, boolean flag) {
        this.observer = observer;
        this.callbacks = callbacks;
        this.cameraInfo = cameraInfo;
        this.a = kind;
        this.b = flag;
    }

    @Override
    public void onSuccess(Object result) {
        observer.flowFuture = null;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Only clears the future; the real callback also removes the collected capture callbacks
        // from the camera.
        observer.flowFuture = null;
    }
}
