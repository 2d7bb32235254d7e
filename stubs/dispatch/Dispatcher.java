package dispatch;

import java.util.ArrayList;
import java.util.Collection;

import request.TaskRequest;

/** Stand-in for Camera2CameraImpl's pending-task bookkeeping: buildTask turns a task into a request. */
public class Dispatcher {
    public final Collection<Object> pendingTasks = new ArrayList<>();

    public TaskRequest buildTask(Task task) {
        return new TaskRequest(task);
    }
}
