/*
 * Runs a camera session for an activity. startCamera builds preview and still-capture use cases
 * from the shared capture configuration, then hands binding to a task that runs on the main thread
 * once the camera provider is ready. onResume starts the camera only while cameraStarted is false,
 * and nothing here resets it. takePictureBit applies the configured flash mode, plays the shutter
 * sound and starts a capture, passing a single-thread executor with the callback. onDestroy
 * unregisters the observer and releases the executor and the sound.
 */
package com.fd.scanner.camerauitls;

import android.media.MediaActionSound;
import android.os.Looper;

import androidx.camera.camera2.internal.compat.CameraTask;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.fd.scanner.activity.CameraActivity;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import builder.UseCaseBuilder;

import callback.ImageCallback;

import camera.LensSelector;
import capture.PictureCapture;
import camera.PreviewUseCase;

import capture.FlashMode;
import capture.PictureCallback;

import executor.ContextExecutors;

public class CameraX extends BaseCameraUtils {

    public CameraActivity activity;
    public CameraActivity lifecycleActivity;
    public ProcessCameraProvider cameraProvider;
    public PictureCapture imageCapture;
    public PreviewView previewView;

    public boolean cameraStarted = false;
    public final MediaActionSound shutterSound = new MediaActionSound();
    public final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();

    public final void startCamera() {
        // Without an activity the call returns before cameraStarted is set, so the next onResume
        // tries again; previewView must already be set whenever activity is.
        if (activity == null) return;

        cameraStarted = true;
        previewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);

        // When a provider is held from an earlier start, its bound use cases are released before
        // new ones are built.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }

        // 镜头筛选条件
        LinkedHashSet cameraInfos = new LinkedHashSet<>();
        cameraInfos.add(new LensFacingCameraFilter(1));
        LensSelector cameraSelector = new LensSelector();
        cameraSelector.filters = cameraInfos;

        UseCaseBuilder previewBuilder = new UseCaseBuilder(4);
        UseCaseBuilder captureBuilder = new UseCaseBuilder(3);

        // Preview and capture both request captureConfig.resolution, so both ask for the same
        // size.
        previewBuilder.options.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, captureConfig.resolution);

        PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.options));

        ImageOutputConfig.validateConfig(previewConfig);
        PreviewUseCase preview = new PreviewUseCase(previewConfig);
        preview.setting = PreviewUseCase.DEFAULT_SETTING;

        //captureConfig.resolution为照片拍摄的分辨率
        captureBuilder.options.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, captureConfig.resolution);
        captureBuilder.options.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, captureConfig.captureMode);
        imageCapture = captureBuilder.build();

        // 相机提供者就绪后在主线程回调
        ProcessCameraProvider.getInstance(activity).a(new CameraTask(this, preview, cameraSelector, 11), ContextExecutors.mainExecutor(activity));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ComponentActivity lifecycleActivity = this.lifecycleActivity;
        if (lifecycleActivity != null) {
            lifecycleActivity.a.removeObserver(this);
        }
        // Tasks submitted before shutdown still run, but the executor rejects new ones after this.
        captureExecutor.shutdown();
        shutterSound.release();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Later resumes keep the session built on the first successful start instead of rebuilding
        // it.
        if (!cameraStarted) {
            startCamera();
        }
    }


    @Override
    public void takePictureBit(PictureCallback callback) {
        //未初始化好
        if (imageCapture == null) {
            // Fails at once while startCamera has not built the capture use case, for example
            // before the first resume with an activity set.
            callback.onFailed();
            return;
        }

        // 闪光灯的开关
        int flashMode;
        // AUTO gives 0, ON gives 1 and any other value gives 2; with the base configuration's
        // AUTO, 0 is used.
        switch ((FlashMode) captureConfig.flashMode) {
            case AUTO:
                flashMode = 0;
                break;
            case ON:
                flashMode = 1;
                break;
            default:
                flashMode = 2;
                break;
        }
        if (imageCapture.getFlashMode() != flashMode) {
            imageCapture.setFlashMode(flashMode);
        }

        // The sound plays before the capture is issued, so it also plays when the capture is
        // posted to the main thread and runs later.
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);

        PictureCapture capture = imageCapture;
        // The capture thread is passed to takePicture along with the callback.
        ExecutorService service = captureExecutor;
        ImageCallback imageCallback = new ImageCallback(26);
        // 拍照须在主线程发起
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // From another thread the same capture, executor and callback are wrapped in a task
            // posted to the main thread, and this call returns before the picture is taken.
            CameraXExecutors.mainThreadExecutor().execute(new CameraTask(capture, service, imageCallback, 12));
            return;
        }
        capture.takePicture(service, imageCallback, null, null);
    }
}
