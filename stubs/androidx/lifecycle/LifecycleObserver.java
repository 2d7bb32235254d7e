package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleObserver (lifecycle-common). */
public interface LifecycleObserver {
}
