package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import executors.ProcessingExecutor;

/** Stand-in for CameraX's DefaultSurfaceProcessor: its executor, renderer, outputs and pending captures. */
public class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final ProcessingExecutor executor = new ProcessingExecutor();
    public final GlRenderer renderer = new GlRenderer();
    public final Map<Object, Object> outputs = new LinkedHashMap<>();
    public final List<Object> pendingCaptures = new ArrayList<>();
    public int inputSurfaceCount;
    public Handler handler;

    /** No frames come from the stand-in camera. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
