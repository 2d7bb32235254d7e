package camera;

import java.util.concurrent.Executor;

import utils.TaskExecutor;

/** Stand-in for androidx.camera.core.CameraX (the runtime): its camera executor. */
public class CameraRuntime {
    public Executor executor = new TaskExecutor();
}
