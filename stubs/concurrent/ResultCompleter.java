package concurrent;

import java.util.concurrent.CompletableFuture;

/** Stand-in for CallbackToFutureAdapter.Completer: sets the value or the failure of its future. */
public final class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
    public Object tag;

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable throwable) {
        return future.completeExceptionally(throwable);
    }
}
