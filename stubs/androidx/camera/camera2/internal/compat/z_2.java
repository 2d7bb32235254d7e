package androidx.camera.camera2.internal.compat;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.Collections;
import java.util.Set;

import common.CameraManagerParams;

/** Stand-in for CameraManagerCompat's base implementation: b = the CameraManager, m = concurrent camera ids. */
public class z_2 {
    public final Object b;

    public z_2(Context context, CameraManagerParams params) {
        this.b = context.getSystemService(CameraManager.class);
    }

    /**
     * Always empty, unlike CameraManager.getConcurrentCameraIds on capable devices.
     */
    public Set m() throws CameraAccessExceptionCompat {
        return Collections.emptySet();
    }
}
