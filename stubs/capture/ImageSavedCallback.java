package capture;

import android.net.Uri;

/** Stand-in for ImageCapture.OnImageSavedCallback: the picture was written to uri, or writing it failed. */
public interface ImageSavedCallback {
    /**
     * CameraX passes ImageCapture.OutputFileResults here rather than a Uri.
     */
    void onImageSaved(Uri uri);

    void onError(Exception exception);
}
