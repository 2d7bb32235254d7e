package futures;

import java.util.concurrent.Future;

/** Stand-in for the list future of DeferrableSurfaces.surfaceListWithTimeout. */
public class SurfaceListFuture extends ChainedFuture {
    public SurfaceListFuture(Future delegate) {
        super(delegate);
    }
}
