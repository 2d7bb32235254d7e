package cameraview;

import android.util.Size;

import androidx.camera.core.impl.l0_2;

import camera.PendingSurfaceRequest;

/** Stand-in for PreviewView's surface implementation: f = onSurfaceRequested keeps the request. */
public class PreviewSurfaceHolder {
    public PendingSurfaceRequest surfaceRequest;
    public Size requestedSize;
    public l0_2 pendingTask;

    public void f(PendingSurfaceRequest request) {
        surfaceRequest = request;
        requestedSize = request.resolution;
    }
}
