/*
 * Keeps every LifecycleCamera keyed by owner and camera id, groups those keys per lifecycle owner
 * under one observer each, and keeps a stack of active owners. d registers a camera. a binds use
 * cases and then calls e if the owner is already started. e makes an owner the active one: it
 * calls g on the previous top and h on the new owner. f removes an owner and reactivates the next
 * one. The maps, the stack and the stored state are read and changed only under lock a. The stored
 * camera state e decides whether owners may share use cases and whether the stack is used at all.
 */
package androidx.camera.lifecycle;

import androidx.core.app.ComponentActivity;
import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import state.CameraStateValue;
import usecase.CameraException;
import usecase.CameraId;
import usecase.UseCaseAdapter;

// Repository of LifecycleCameras.
public final class LifecycleCameraRepository {
    /**
     * Guards b, c, d and e. Every method takes it, and the nested calls (b, c, g, h from other
     * methods) re-enter it, which Java monitors allow.
     */
    public final Object a = new Object();
    // Keys to their LifecycleCameras.
    public final HashMap b = new HashMap<>();
    // Lifecycle observers to the keys of the cameras registered under their owner.
    public final HashMap c = new HashMap<>();

    // [Start| Top of the stack -> Bottom of the stack]
    public final ArrayDeque d = new ArrayDeque<>();
    // Camera state passed with the last binding.
    public CameraStateValue e;

    /**
     * Registers the camera under (owner, cameraId). Registering the same key again replaces the
     * camera in b, and the key set keeps the key once. Only the first camera of an owner creates
     * an observer.
     */
    public final void d(LifecycleCamera camera) {
        synchronized (a) {
            ComponentActivity lifecycleOwner;
            // The owner is read under the camera's own lock. Here and in a, the order is always
            // the repository lock first, then the camera lock.
            synchronized (camera.a) {
                lifecycleOwner = camera.b;
            }
            CameraId cameraId = camera.c.cameraId;
            // Whether a repeated key replaces the stored camera depends on a_2's equals and
            // hashCode.
            a_2 key = new a_2(lifecycleOwner, cameraId);
            LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer = b(lifecycleOwner);
            Set observerKeys;
            if (observer != null) {
                // This is the set held in c itself, so the add below updates the observer's entry
                // without another put.
                observerKeys = (Set) c.get(observer);
            } else {
                observerKeys = new HashSet<>();
            }
            observerKeys.add(key);
            b.put(key, camera);
            if (observer == null) {
                LifecycleCameraRepository$LifecycleCameraRepositoryObserver newObserver =
                        new LifecycleCameraRepository$LifecycleCameraRepositoryObserver(lifecycleOwner, this);
                // The observer and its key set are stored before the observer is handed to the
                // owner's lifecycle.
                c.put(newObserver, observerKeys);
                // The observer is added to the owner's lifecycle while lock a is still held.
                lifecycleOwner.a.addObserver(newObserver);
            }
        }
    }

    /**
     * A linear scan over all observers, matched by owner equality. It returns null for an owner
     * that was never registered.
     */
    public final LifecycleCameraRepository$LifecycleCameraRepositoryObserver b(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            for (LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer :
                    (Set<LifecycleCameraRepository$LifecycleCameraRepositoryObserver>) c.keySet()) {
                // A null owner throws NullPointerException here, because equals is called on it.
                if (lifecycleOwner.equals(observer.b)) {
                    return observer;
                }
            }
        }
        return null;
    }

    /**
     * Binds the use cases to the given {@link LifecycleCamera} and stores the camera state; the
     * camera is activated when its lifecycle owner is at least started.
     *
     * @param lifecycleCamera camera to bind the use cases to.
     * @param useCases        use cases to bind, must not be empty.
     * @param cameraState     camera state to store.
     */
    public final void a(LifecycleCamera lifecycleCamera,
                        List useCases,
                        CameraStateValue cameraState) {
        synchronized (a) {
            // An empty list throws IllegalArgumentException before e is overwritten, so the stored
            // state stays as it was.
            Preconditions.checkArgument(!useCases.isEmpty());
            // Stored before the check below, so the check uses the state passed with this binding,
            // not the previous one.
            this.e = cameraState;
            ComponentActivity lifecycleOwner;
            synchronized (lifecycleCamera.a) {
                lifecycleOwner = lifecycleCamera.b;
            }
            LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer = b(lifecycleOwner);
            // keys is the owner's key set from c, and the check below scans every camera
            // registered under this owner.
            Set keys = (Set) c.get(observer);
            // Unless the stored state's type is 2, at most one LifecycleCamera per owner may hold
            // use cases. Rebinding the same camera is allowed.
            if (this.e == null || this.e.type != 2) {
                for (a_2 key : (Set<a_2>) keys) {
                    LifecycleCamera camera = (LifecycleCamera) b.get(key);
                    // getClass only forces a NullPointerException if a key has no camera in b.
                    camera.getClass();
                    // Example: owner O holds camera X with use cases and camera Y without. Binding
                    // to Y throws, while binding to X again passes.
                    if (!camera.equals(lifecycleCamera) && !camera.p().isEmpty()) {
                        throw new IllegalArgumentException("Multiple LifecycleCameras with use "
                                + "cases are registered to the same LifecycleOwner.");
                    }
                }
            }

            try {
                synchronized (lifecycleCamera.c.lock) {

                }
                UseCaseAdapter adapter = lifecycleCamera.c;
                synchronized (adapter.lock) {
                    // The adapter's item list is reset to empty before the new use cases are
                    // applied through o.
                    adapter.itemList = Collections.EMPTY_LIST;
                }
                // o receives the use cases after the item list has been emptied; a CameraException
                // from it becomes the exception below.
                lifecycleCamera.o(useCases);
            } catch (CameraException e) {
                // Callers only ever see IllegalArgumentException here, and only the message of the
                // CameraException is kept.
                throw new IllegalArgumentException(e.getMessage());
            }

            // Activation is immediate only for an owner already STARTED or later. Otherwise this
            // call binds without activating.
            if (lifecycleOwner.a.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // e re-enters lock a, so the binding and the stack change form one critical
                // section.
                e(lifecycleOwner);
            }
        }
    }

    /**
     * False for an unregistered owner, and for an owner whose cameras all have an empty p().
     */
    public final boolean c(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer = b(lifecycleOwner);
            if (observer != null) {
                for (a_2 key : (Set<a_2>) c.get(observer)) {
                    LifecycleCamera camera = (LifecycleCamera) b.get(key);
                    camera.getClass();
                    // The first camera with use cases ends the scan with true.
                    if (!camera.p().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Drops the owner from the stack wherever it sits and calls g on its cameras, then calls h on
     * the new top. Example: stack [B, A] with B on top, f(B) gives g(B), then h(A).
     */
    public final void f(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            // ArrayDeque.remove drops only the first match. e removes an owner before pushing it,
            // so an owner sits in the stack at most once.
            d.remove(lifecycleOwner);
            // g runs even when the owner was not in the stack, as long as it is registered.
            g(lifecycleOwner);
            if (!d.isEmpty()) {
                // peek reads the head, which is where push adds, so this is the new top.
                h((LifecycleOwner) d.peek());
            }
        }
    }

    /**
     * Owners without any camera holding use cases never enter the stack.
     */
    public final void e(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            if (!c(lifecycleOwner)) {
                return;
            }

            // The first owner is pushed without any g call, and h still runs at the end.
            if (d.isEmpty()) {
                d.push(lifecycleOwner);
            } else {
                // With type 2 the stack is left as is and the current top is not passed to g, so
                // several owners can have h applied at once.
                if (e != null && e.type == 2) {
                    h(lifecycleOwner);
                    return;
                }
                LifecycleOwner top = (LifecycleOwner) d.peek();
                // Moves the owner to the top and calls g on the previous top. Example: stack [A],
                // then e(B) gives g(A), stack [B, A], then h(B). Calling e(A) while A is on top
                // only repeats h(A).
                if (!lifecycleOwner.equals(top)) {
                    g(top);
                    // Removing first keeps a single entry when the owner was already lower in the
                    // stack. Example: with [A, B] and A on top, e(B) calls g(A) and leaves [B, A].
                    d.remove(lifecycleOwner);
                    d.push(lifecycleOwner);
                }
            }
            h(lifecycleOwner);
        }
    }

    /**
     * Calls q on every camera of the owner, including cameras with no use cases.
     */
    public final void g(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer = b(lifecycleOwner);
            if (observer != null) {
                for (a_2 key : (Set<a_2>) c.get(observer)) {
                    LifecycleCamera camera = (LifecycleCamera) b.get(key);
                    camera.getClass();
                    camera.q();
                }
            }
        }
    }

    /**
     * e reaches this only after c returned true for the owner, and f reaches it only for an owner
     * that e pushed, so the observer and its key set exist here.
     */
    public final void h(LifecycleOwner lifecycleOwner) {
        synchronized (a) {
            LifecycleCameraRepository$LifecycleCameraRepositoryObserver observer = b(lifecycleOwner);
            Set keys = (Set) c.get(observer);
            // Only cameras with a non-empty p() get r, so a camera registered without use cases
            // stays untouched.
            for (a_2 key : (Set<a_2>) keys) {
                LifecycleCamera camera = (LifecycleCamera) b.get(key);
                camera.getClass();
                if (!camera.p().isEmpty()) {
                    camera.r();
                }
            }
        }
    }
}
