package cameraview;

import android.util.ArrayMap;

import java.util.HashSet;

/** Stand-in for Camera2CameraControlImpl.CameraControlSessionCallback: callbacks and their executors. */
public class CaptureCallbackSet {
    public final HashSet callbacks = new HashSet();
    public final ArrayMap callbackExecutors = new ArrayMap();
}
