package androidx.camera.lifecycle;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camera.CameraRuntime;
import camera.LensSelector;
import future.ImmediateResult;
import pending.PendingFuture;

/**
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider: e_2 = the shared instance, b =
 * getInstance, d() = unbindAll. Binding only records the use cases; there is no camera device.
 */
public final class f_2 {
    public static final f_2 e_2 = new f_2();

    public final Object a = new Object();
    public CameraRuntime d;
    public LifecycleOwner owner;
    public final List<Object> useCases = new ArrayList<>();

    /** The provider is ready at once. */
    public static PendingFuture b(Context context) {
        return new ImmediateResult(0, e_2);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, LensSelector selector, Object... cases) {
        synchronized (a) {
            owner = lifecycleOwner;
            useCases.addAll(Arrays.asList(cases));
        }
    }

    public void d() {
        synchronized (a) {
            owner = null;
            useCases.clear();
        }
    }
}
