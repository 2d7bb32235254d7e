package preview;

import androidx.camera.core.impl.ThumbnailOrCameraTask;

import camera.PendingSurfaceRequest;
import capture.SurfaceFuture;
import surface.SurfaceListener;

/** Stand-in for PreviewView's TextureViewImplementation: l = pending task, g = listener, h = release future. */
public class TextureViewImpl {
    public ThumbnailOrCameraTask l;
    public SurfaceListener g;
    public SurfaceFuture h;
    public PendingSurfaceRequest surfaceRequest;
}
