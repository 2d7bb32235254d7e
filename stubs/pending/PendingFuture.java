package pending;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for ListenableFuture: a future that runs a listener on an executor when it is done (a = addListener). */
public interface PendingFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);

    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
