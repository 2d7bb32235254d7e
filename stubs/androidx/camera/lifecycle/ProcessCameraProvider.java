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
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider: sAppInstance = the shared instance.
 * Binding only records the use cases; there is no camera device.
 */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();

    public final Object mLock = new Object();
    public CameraRuntime mCameraX;
    public LifecycleOwner owner;
    public final List<Object> useCases = new ArrayList<>();

    /** The provider is ready at once. */
    public static PendingFuture getInstance(Context context) {
        return new ImmediateResult(0, sAppInstance);
    }

    /**
     * Returns nothing and never rejects a use case, unlike CameraX, which returns the bound Camera
     * and throws on unsupported combinations.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, LensSelector selector, Object... cases) {
        synchronized (mLock) {
            owner = lifecycleOwner;
            useCases.addAll(Arrays.asList(cases));
        }
    }

    public void unbindAll() {
        synchronized (mLock) {
            owner = null;
            useCases.clear();
        }
    }
}
