package future;

/** Stand-in for Futures.nonCancellationPropagating: the future itself. */
public final class Requests {
    private Requests() {
    }

    public static Object of(Object future) {
        // Cancelling the result here also cancels the input, unlike the library's wrapper.
        return future;
    }
}
