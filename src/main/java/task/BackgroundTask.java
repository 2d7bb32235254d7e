/*
 * Any exception thrown here is caught and logged by AsyncTasks.execute.
 */
package task;

/**
 * 后台任务：run() 在工作线程执行，返回值交给配对的 Callback。
 */
public interface BackgroundTask<T> {
    T run() throws Exception;
}
