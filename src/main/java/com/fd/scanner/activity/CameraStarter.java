/*
 * Starts the camera helper by registering it on its activity's lifecycle, so that lifecycle events
 * drive the camera from then on.
 */
package com.fd.scanner.activity;

import com.fd.scanner.camerauitls.CameraX;

/**
 * Hooks the CameraX helper to its activity's lifecycle: onResume starts the camera and onDestroy
 * removes the helper again.
 */
public final class CameraStarter {
    private CameraStarter() {
    }

    public static void start(CameraX cameraX) {
        // 注册为生命周期观察者；Activity 已经 resumed 时会立即收到 onResume。重复注册会被忽略。
        cameraX.lifecycleActivity.getLifecycle().addObserver(cameraX);
    }
}
