package capture;

import android.net.Uri;
import android.util.Size;

import java.io.IOException;
import java.util.concurrent.Executor;

import callback.ImageCallback;
import camera.SceneCamera;
import output.CaptureOutput;

/**
 * Stand-in for androidx.camera.core.ImageCapture. Taking a picture writes the scene image
 * (camera.SceneCamera) as a JPEG to the output file and then, on the given executor, tells the
 * saved callback; without an output file it is an in-memory capture, which hands no image over.
 */
public final class PictureCapture {
    public final Size resolution;
    public final int captureMode;
    // 0 auto, 1 on, 2 off (ImageCapture.FLASH_MODE_*)
    private int flashMode = 2;

    public PictureCapture(Size resolution, int captureMode) {
        // A null size falls back to this fixed one, where CameraX picks the capture size from what
        // the camera supports.
        this.resolution = resolution != null ? resolution : new Size(1940, 2596);
        this.captureMode = captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, ImageCallback inMemoryCallback, ImageSavedCallback savedCallback,
                            CaptureOutput output) {
        executor.execute(() -> {
            if (output == null) {
                if (inMemoryCallback != null) {
                    inMemoryCallback.onCaptureSuccess(null);
                }
                return;
            }
            try {
                SceneCamera.writePicture(output.file, resolution.getWidth(), resolution.getHeight());
            } catch (IOException | RuntimeException e) {
                if (savedCallback != null) {
                    // CameraX hands onError an ImageCaptureException, while this stub passes the
                    // raw IOException or RuntimeException.
                    savedCallback.onError(e);
                }
                return;
            }
            if (savedCallback != null) {
                savedCallback.onImageSaved(Uri.fromFile(output.file));
            }
        });
    }
}
