package futures;

/** Stand-in for CameraX's FutureCallback. */
public interface FutureResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
