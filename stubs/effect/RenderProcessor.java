package effect;

import camera2.EmptyAction;

/** Stand-in for CameraX's GL processor thread: submit runs the task at once. */
public class RenderProcessor {
    public void submit(Runnable task, EmptyAction onRejected) {
        // Runs on the caller's thread, not a GL thread, and onRejected is never called.
        task.run();
    }
}
