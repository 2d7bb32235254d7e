/*
 * Subclass of z_2 that asks the CameraManager in the inherited b for the camera id combinations
 * that can stream at the same time, rethrowing access errors in compat form.
 */
package androidx.camera.camera2.internal.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import common.CameraManagerParams;

import java.util.Set;

public final class CameraManagerCompatApi30Impl extends z_2 {
    @Override
    public final Set m() throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager) this.b).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            // The platform exception is rewrapped so callers only handle the compat type.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    /**
     * Both arguments go straight to z_2; this class sets no state of its own.
     */
    public CameraManagerCompatApi30Impl(Context context, CameraManagerParams params) {
        super(context, params);
    }
}
