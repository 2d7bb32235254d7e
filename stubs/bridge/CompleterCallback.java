package bridge;

import camera.CameraRuntime;
import concurrent.ResultCompleter;
import futures.FutureResultCallback;

/** Stand-in for ProcessCameraProvider's init callback: completes its completer with the outcome. */
public final class CompleterCallback implements FutureResultCallback {
    public final int a;
    public final ResultCompleter completer;
    public final CameraRuntime runtime;

    public CompleterCallback(int kind, ResultCompleter completer, CameraRuntime runtime) {
        this.a = kind;
        this.completer = completer;
        this.runtime = runtime;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable throwable) {
        completer.setException(throwable);
    }
}
