package futuretools;

import concurrent.FutureResolver;
import concurrent.ResultCompleter;
import futures.ChainedFuture;

/** Stand-in for CallbackToFutureAdapter.getFuture: the resolver completes the future through a completer. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static ChainedFuture getFuture(FutureResolver resolver) {
        ResultCompleter completer = new ResultCompleter();
        try {
            completer.tag = resolver.e(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return ChainedFuture.from(completer.future);
    }
}
