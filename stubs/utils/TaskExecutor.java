package utils;

import java.util.concurrent.Executor;

/** Stand-in for CameraXExecutors.directExecutor(): runs each task at once on the calling thread. */
public class TaskExecutor implements Executor {
    public TaskExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
