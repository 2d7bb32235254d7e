package cameracontrol;

import android.hardware.camera2.TotalCaptureResult;

/** Stand-in for Camera2CameraControlImpl.CaptureResultListener: true when it is done and may be removed. */
public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
