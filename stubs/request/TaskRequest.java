package request;

/** Stand-in for the future of a released capture session: the task it was built from. */
public final class TaskRequest {
    public final Object task;

    public TaskRequest(Object task) {
        this.task = task;
    }
}
