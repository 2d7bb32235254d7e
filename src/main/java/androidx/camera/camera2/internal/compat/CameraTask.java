/*
 * Runs one of four camera jobs chosen by kind: completing a renderer's start-up future, binding
 * preview and capture use cases to an activity, taking a picture, or preparing credential photos.
 * The credential job decodes, rotates, crops and saves every shot on the calling thread. It then
 * moves to the UI thread only to close the dialog and open CredentialsActivity.
 */
package androidx.camera.camera2.internal.compat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.model.ImageArea;

import callback.ImageCallback;

import camera.LensSelector;
import camera.PreviewUseCase;

import capture.PictureCapture;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.camerauitls.CameraX;
import com.fd.scanner.dao.FileModelBean;

import concurrent.ResultCompleter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import types.FileType;

/**
 * Runnable chosen by its kind code; b, c and d hold that kind's arguments. 5: the renderer is
 * ready; 8: crop the credential shots and open CredentialsActivity; 11: bind the use cases once the
 * camera provider is ready; 12: take an in-memory picture from the main thread.
 */
public final class CameraTask implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    public CameraTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                // GlRenderer 初始化完成
                ((ResultCompleter) this.d).set(null);
                return;
            case 8:
                openCredentials();
                return;
            case 11: {
                // 相机提供者就绪：绑定预览和拍照，并把预览交给 PreviewView
                CameraX cameraX = (CameraX) this.b;
                PreviewUseCase preview = (PreviewUseCase) this.c;
                // sAppInstance is read from the static field, not from b, c or d; a null value
                // fails at unbindAll.
                ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
                cameraX.cameraProvider = provider;
                // unbindAll clears any earlier binding, so running this again binds the use cases
                // once rather than adding a second set.
                provider.unbindAll();
                provider.bindToLifecycle(cameraX.lifecycleActivity, (LensSelector) this.d, preview, cameraX.imageCapture);
                preview.setSurfaceProvider(cameraX.previewView.getSurfaceProvider());
                return;
            }
            case 12:
                ((PictureCapture) this.b).takePicture((ExecutorService) this.c, (ImageCallback) this.d, null, null);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 8, on a worker thread: each shot is turned by the credential's degrees and cut to its
     * width:height ratio around the centre, then CredentialsActivity opens with the new files.
     */
    private void openCredentials() {
        final CameraActivity activity = (CameraActivity) this.b;
        List<String> paths = (List<String>) this.c;
        // The same area gives every shot its rotation and ratio, and it is also stored on the
        // model passed to the next screen.
        ImageArea area = activity.identifyBean;
        ArrayList<String> files = new ArrayList<>();
        // Order is kept: file i comes from path i, and a failed crop keeps the original path in
        // its slot, so files has exactly as many entries as paths.
        for (int i = 0; i < paths.size(); i++) {
            files.add(cropToArea(activity, paths.get(i), area, i));
        }
        final FileModelBean model = new FileModelBean();
        model.setTypeId((FileType) this.d);
        model.setFilePaths(files);
        model.setIdentifyBean(area);
        activity.runOnUiThread(() -> {
            activity.loadingDialog.dismiss();
            Intent intent = new Intent(activity, CredentialsActivity.class);
            intent.putExtra("file_model", model);
            activity.startActivity(intent);
            // finish closes the camera screen, so Back from CredentialsActivity does not return to
            // it.
            activity.finish();
        });
    }

    // 裁剪失败时沿用原图
    private static String cropToArea(CameraActivity activity, String path, ImageArea area, int index) {
        Bitmap source;
        // Open errors are caught, and decodeStream returns null for data it cannot decode, so both
        // cases end at the null check below.
        try (FileInputStream in = new FileInputStream(path)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        // With a rotation that is not a multiple of 90, createBitmap returns the rotated bounds,
        // so the crop below works on a larger image.
        matrix.postRotate(area.getDegrees());
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int width = rotated.getWidth();
        int height = rotated.getHeight();
        // 按证件的宽高比从中间截取，例如 485x306 的身份证
        float ratio = (float) area.getRealityX() / area.getRealityY();
        // Example: a 4000x3000 shot with ratio 485/306 (about 1.585). 3000 times 1.585 is about
        // 4755, which 4000 does not exceed, so height becomes round(4000/1.585) = 2524 and the
        // crop starts at x 0, y 238.
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(rotated, (rotated.getWidth() - width) / 2,
                (rotated.getHeight() - height) / 2, width, height);
        // The millisecond time plus the index keeps names apart, since several shots of one batch
        // can be written in the same millisecond.
        File file = new File(activity.getCacheDir(), "scanner/credentials/" + System.currentTimeMillis() + "_" + index + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return path;
        }
        return file.getPath();
    }
}
