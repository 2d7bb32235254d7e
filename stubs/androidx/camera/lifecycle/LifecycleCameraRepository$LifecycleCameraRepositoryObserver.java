package androidx.camera.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for LifecycleCameraRepository.LifecycleCameraRepositoryObserver: b = the owner; a start
 * activates the owner's cameras in the repository c, a stop deactivates them.
 */
public class LifecycleCameraRepository$LifecycleCameraRepositoryObserver implements DefaultLifecycleObserver {
    public final LifecycleOwner b;
    public final LifecycleCameraRepository c;

    public LifecycleCameraRepository$LifecycleCameraRepositoryObserver(LifecycleOwner owner, LifecycleCameraRepository repository) {
        this.b = owner;
        this.c = repository;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        c.e(b);
    }

    /**
     * No destroy handling here; CameraX's observer unregisters the owner's cameras on destroy.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        c.f(b);
    }
}
