package adapters;

import cameraview.ObserverStep;
import future.AsyncTransform;
import pending.PendingFuture;

/** Stand-in for an AsyncFunction wrapper R8 merged: hands the input to its step. */
public final class TypedFunction implements AsyncTransform {
    public final int a;
    public final ObserverStep step;

    public TypedFunction(int kind, ObserverStep step) {
        this.a = kind;
        this.step = step;
    }

    @Override
    public PendingFuture apply(Object input) {
        return step.apply(input);
    }
}
