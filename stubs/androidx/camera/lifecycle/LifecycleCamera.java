package androidx.camera.lifecycle;

import androidx.core.app.ComponentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import usecase.CameraException;
import usecase.UseCaseAdapter;

/**
 * Stand-in for androidx.camera.lifecycle.LifecycleCamera: a = lock, b = owner, c = the use-case
 * adapter; p = bound use cases, q = suspend, r = unsuspend, o = bind.
 */
public class LifecycleCamera {
    public final Object a = new Object();
    public ComponentActivity b;
    public UseCaseAdapter c;
    public boolean suspended;

    public Collection p() {
        synchronized (a) {
            return new ArrayList(c.itemList);
        }
    }

    /**
     * Only flips the flag; CameraX's suspend also detaches the bound use cases from the camera.
     */
    public void q() {
        synchronized (a) {
            suspended = true;
        }
    }

    public void r() {
        synchronized (a) {
            suspended = false;
        }
    }

    public void o(List useCases) throws CameraException {
        synchronized (c.lock) {
            c.itemList = new ArrayList(useCases);
        }
    }
}
