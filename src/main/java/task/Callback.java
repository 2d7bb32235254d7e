/*
 * AsyncTasks.deliver calls it once for each executed task, on the main looper.
 */
package task;

/**
 * 后台任务的结果回调，在主线程调用。When the task threw, result is null.
 */
public interface Callback<T> {
    void onResult(T result);
}
