package future;

import pending.PendingFuture;

/** Stand-in for CameraX's AsyncFunction: the next step of a future chain. */
public interface AsyncTransform {
    PendingFuture apply(Object input);
}
