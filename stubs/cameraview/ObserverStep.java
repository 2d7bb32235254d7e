package cameraview;

import future.AsyncTransform;
import future.ImmediateResult;
import pending.PendingFuture;

/** Stand-in for a step of PreviewStreamStateObserver's flow: the stand-in preview starts streaming at once. */
public final class ObserverStep implements AsyncTransform {
    public final StreamStateObserver observer;

    public ObserverStep(StreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public PendingFuture apply(Object input) {
        return ImmediateResult.EMPTY;
    }
}
