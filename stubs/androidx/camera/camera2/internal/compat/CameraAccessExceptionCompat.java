package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;

/** Stand-in for androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat. */
public class CameraAccessExceptionCompat extends Exception {
    public final int reason;

    public CameraAccessExceptionCompat(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public static CameraAccessExceptionCompat toCameraAccessExceptionCompat(CameraAccessException e) {
        return new CameraAccessExceptionCompat(e.getReason(), e.getMessage(), e);
    }
}
