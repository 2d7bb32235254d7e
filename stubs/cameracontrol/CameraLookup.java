package cameracontrol;

import camerainfo.CameraEntry;

/** Stand-in for CameraX's camera availability check: the pending camera and the camera source. */
public class CameraLookup {
    public CameraEntry pendingCamera;
    public final CameraSource cameraSource = new CameraSource();

    public static String getCameraId(CameraEntry entry) {
        return entry.id;
    }

    /** The stand-in has no camera devices, so none is available. */
    public static class CameraSource {
        public boolean isAvailable(String cameraId) {
            return false;
        }
    }
}
