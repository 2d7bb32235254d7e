package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Stand-in for androidx.camera.core.SurfaceRequest: the wanted resolution and the surface provided for it. */
public class PendingSurfaceRequest {
    public final Size resolution;
    public Surface surface;

    public PendingSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Keeps the surface; the stand-in camera never draws into it, so the listener is not told. */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
    }
}
