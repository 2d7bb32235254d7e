package executors;

import java.util.concurrent.Executor;

/** Stand-in for the GL thread executor of CameraX's DefaultSurfaceProcessor: runs each task at once. */
public final class ProcessingExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Runs inline on the caller's thread, not on a GL thread.
        command.run();
    }
}
