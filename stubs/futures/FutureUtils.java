package futures;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import concurrent.ResultCompleter;
import future.AsyncTransform;
import future.ImmediateResult;
import pending.PendingFuture;

/** Stand-in for CameraX's Futures: transformAsync, propagate and immediateFuture. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Once input is done, its value goes through function; the result is what function's future gives. */
    public static ChainingFuture transformAsync(Future input, AsyncTransform function, Executor executor) {
        CompletableFuture<Object> output = new CompletableFuture<>();
        ChainedFuture.from(input).addListener(() -> {
            try {
                // Waits on the inner future with a blocking get on the executor's thread; CameraX
                // chains a listener instead.
                output.complete(function.apply(input.get()).get());
            } catch (ExecutionException e) {
                output.completeExceptionally(e.getCause());
            } catch (Exception e) {
                output.completeExceptionally(e);
            }
        }, executor);
        return new ChainingFuture(output);
    }

    /** Copies the outcome of future into completer once it is done. */
    public static void propagate(boolean propagateCancel, Future future, ResultCompleter completer, Executor executor) {
        // propagateCancel is ignored, so cancelling the completer's future never cancels future,
        // unlike CameraX.
        ChainedFuture.from(future).addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
    }

    public static PendingFuture immediate(List value) {
        return new ImmediateResult(0, value);
    }
}
