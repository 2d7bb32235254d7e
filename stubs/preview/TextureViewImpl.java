package preview;

import androidx.camera.core.impl.l0_2;

import camera.PendingSurfaceRequest;
import capture.SurfaceFuture;
import surface.SurfaceListener;

/** Stand-in for PreviewView's TextureViewImplementation: l = pending task, g = listener, h = release future. */
public class TextureViewImpl {
    public l0_2 l;
    public SurfaceListener g;
    public SurfaceFuture h;
    public PendingSurfaceRequest surfaceRequest;
}
