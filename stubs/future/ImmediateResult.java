package future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import pending.PendingFuture;

/** Stand-in for CameraX's ImmediateFuture: done at once with a value (kind 0) or a failure (kind 1). */
public final class ImmediateResult implements PendingFuture {
    public static final ImmediateResult EMPTY = new ImmediateResult(0, null);

    public final int a;
    public final Object b;

    public ImmediateResult(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // A rejected execution propagates here, while CameraX's ImmediateFuture catches and logs
        // it.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (a == 1) {
            throw new ExecutionException((Throwable) b);
        }
        return b;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
