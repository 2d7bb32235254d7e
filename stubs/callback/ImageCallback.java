package callback;

/** Stand-in for ImageCapture.OnImageCapturedCallback (an in-memory capture); the stand-in image is not kept. */
public final class ImageCallback {
    public final int a;

    public ImageCallback(int kind) {
        this.a = kind;
    }

    public void onCaptureSuccess(Object image) {
    }

    public void onError(Exception exception) {
    }
}
