package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleOwner (lifecycle-common). */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
