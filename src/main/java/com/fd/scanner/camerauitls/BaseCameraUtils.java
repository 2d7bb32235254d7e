/*
 * Base for lifecycle-observing camera helpers: every instance starts with one capture
 * configuration, and subclasses supply the picture-taking step.
 */
package com.fd.scanner.camerauitls;

import android.util.Size;

import androidx.lifecycle.DefaultLifecycleObserver;

import capture.FlashMode;
import capture.PictureCallback;

public abstract class BaseCameraUtils implements DefaultLifecycleObserver {
    public final CameraConfig captureConfig;

    {
        // Runs before any subclass constructor body, so subclasses always see this configuration.
        CameraConfig config = new CameraConfig(7, false);
        config.flashMode = FlashMode.AUTO;
        config.captureMode = 1;
        config.resolution = new Size(1940, 2596);
        captureConfig = config;
    }

    public abstract void takePictureBit(PictureCallback callback);

}
