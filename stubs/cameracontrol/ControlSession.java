package cameracontrol;

import cameraview.CaptureCallbackSet;

/** Stand-in for Camera2CameraControlImpl: its capture callbacks and session ids. */
public class ControlSession {
    public final CaptureCallbackSet captureCallbackSet = new CaptureCallbackSet();
    private long sessionId;

    public synchronized long nextSessionId() {
        return ++sessionId;
    }
}
