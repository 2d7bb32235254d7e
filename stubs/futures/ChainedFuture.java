package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pending.PendingFuture;

/** Stand-in for CameraX's FutureChain: wraps a future; listeners run once it is done. */
public class ChainedFuture implements PendingFuture {
    public final Future delegate;

    public ChainedFuture(Future delegate) {
        this.delegate = delegate;
    }

    public static ChainedFuture from(Future future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (delegate instanceof CompletableFuture) {
            ((CompletableFuture<?>) delegate).whenComplete((value, error) -> executor.execute(listener));
        } else if (delegate instanceof PendingFuture) {
            ((PendingFuture) delegate).addListener(listener, executor);
        } else {
            // A future of any other kind gets the listener run at once, done or not; CameraX's
            // FutureChain waits for its ListenableFuture instead.
            executor.execute(listener);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
