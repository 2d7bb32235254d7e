package cameraview;

import android.util.Size;

import androidx.camera.core.impl.ThumbnailOrCameraTask;

import camera.PendingSurfaceRequest;

/** Stand-in for PreviewView's surface implementation: f = onSurfaceRequested keeps the request. */
public class PreviewSurfaceHolder {
    public PendingSurfaceRequest surfaceRequest;
    public Size requestedSize;
    public ThumbnailOrCameraTask pendingTask;

    public void f(PendingSurfaceRequest request) {
        surfaceRequest = request;
        requestedSize = request.resolution;
    }
}
