package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Stand-in for DefaultSurfaceProcessor's input-surface release: frees the surface and its texture. */
public final class SurfaceReleaser implements Runnable {
    public final GlSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(GlSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        texture.setOnFrameAvailableListener(null);
        surface.release();
        texture.release();
        processor.inputSurfaceCount--;
    }
}
