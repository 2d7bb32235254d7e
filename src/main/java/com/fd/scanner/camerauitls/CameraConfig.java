/*
 * A mutable holder of camera settings that callers fill field by field after construction.
 */
package com.fd.scanner.camerauitls;

import android.util.Size;

/**
 * 相机参数：闪光灯模式、拍照模式和拍照分辨率。The constructor's two arguments are left over from the
 * shrinker's merged constructor and change nothing.
 */
public final class CameraConfig {
    // 闪光灯模式，存放 capture.FlashMode
    public Object flashMode;
    // 拍照模式，交给 ImageCapture 的 capture mode
    public int captureMode;
    // 预览与拍照的分辨率
    public Size resolution;

    /**
     * Until they are set, flashMode and resolution are null and captureMode is 0.
     */
    public CameraConfig(int kind, boolean unused) {
    }
}
