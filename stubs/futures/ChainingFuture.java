package futures;

import java.util.concurrent.Future;

/** Stand-in for the future Futures.transformAsync returns (ChainingListenableFuture). */
public class ChainingFuture extends ChainedFuture {
    public ChainingFuture(Future delegate) {
        super(delegate);
    }
}
