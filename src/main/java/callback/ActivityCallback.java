/*
 * Implements four callback interfaces in one class and uses kind to decide what each call means.
 * Every method casts target to the type its kind expects, so a callback built with the wrong kind
 * or target fails with ClassCastException at its first call. Work that touches views is moved to
 * the main thread, through a main-looper Handler or the OCR helper's mainHandler; only
 * onRecognized runs inline.
 */
package callback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;

import task.MultiTask;
import app.model.ImageArea;
import capture.ImageSavedCallback;
import listener.IdentifyListener;
import results.ResultCollector;
import watermark.WaterStringListener;

/**
 * One callback class for several screens, chosen by kind. target (also read as activity) is what
 * the kind works on:
 * 1 credential type picked (CameraActivity); 2 rename text (DocumentActivity); 3 handwriting
 * result (HardActivity); 4 text recognition result (OCRActivity); 5 PDF password
 * (PdfPreviewActivity); 6 translation receiver (TranslateActivity); 19 photo saved (the camera's
 * capture callback); 24 holder of the add tile's layout (a RelativeLayout).
 */
public final class ActivityCallback implements IdentifyListener, ImageSavedCallback, ResultCollector, WaterStringListener {
    public final int kind;
    public final Object target;
    /**
     * target and activity always hold the same object. Each method reads whichever name fits its
     * kind.
     */
    public final Object activity;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = target;
    }

    /**
     * Kind 1: the picked credential type becomes the camera's current type and its large sample
     * image is shown in the guide.
     */
    @Override
    public void onIdentify(ImageArea area) {
        CameraActivity cameraActivity = (CameraActivity) this.target;
        cameraActivity.identifyBean = area;
        // getImageBig gives a drawable resource id, which is set straight on the guide's image
        // view.
        cameraActivity.binding.identifyPanel.guideImage.setImageResource(area.getImageBig());
    }

    /**
     * Kind 19: the photo file is written. The capture callback runs on the main thread, where it
     * adds the file to the selection.
     */
    @Override
    public void onImageSaved(Uri uri) {
        final androidx.camera.lifecycle.CameraCallback captureCallback = (androidx.camera.lifecycle.CameraCallback) this.target;
        // Posting to a Handler on the main looper defers onPhotoSaved to the UI thread, so it
        // never runs inside this call.
        new Handler(Looper.getMainLooper()).post(() -> captureCallback.onPhotoSaved(uri));
    }

    /**
     * Kind 4: the recognised text goes to OCRActivity on the main thread.
     */
    @Override
    public void onResult(String text) {
        // Task 16 gets this callback and the text. Posting to the helper's mainHandler defers it
        // instead of running it on the calling thread.
        com.fd.scanner.baidu.BaiduOcrHelper.mainHandler.post(new MultiTask(16, this, text));
    }

    /**
     * Kind 19: the capture failed; the capture callback adds nothing and enables the shutter
     * again. Kind 4: recognition failed; OCRActivity shows the error dialog.
     */
    @Override
    public void onError(Exception exception) {
        // Every kind other than 19 takes the default branch and posts task 17 with the exception.
        switch (this.kind) {
            case 19:
                final androidx.camera.lifecycle.CameraCallback captureCallback = (androidx.camera.lifecycle.CameraCallback) this.target;
                // A null uri is how onPhotoSaved learns that the capture failed.
                new Handler(Looper.getMainLooper()).post(() -> captureCallback.onPhotoSaved(null));
                return;
            default:
                com.fd.scanner.baidu.BaiduOcrHelper.mainHandler.post(new MultiTask(17, this, exception));
                return;
        }
    }

    /**
     * Kind 4: recognition is over, whatever its outcome; the loading dialog closes.
     */
    @Override
    public void onComplete() {
        final OCRActivity ocrActivity = (OCRActivity) this.activity;
        // The dismiss goes to the same mainHandler as the result and error tasks. A task posted
        // there earlier therefore runs before the dialog closes.
        com.fd.scanner.baidu.BaiduOcrHelper.mainHandler.post(() -> ocrActivity.loadingDialog.dismiss());
    }

    /**
     * Kinds 3 and 4 (main thread): the recognised text is shown on the text tab.
     */
    public void onRecognized(String text) {
        // Runs the task on the calling thread instead of posting it. Kind 3 picks task 14; any
        // other kind picks task 16, the same task that onResult posts.
        new MultiTask(this.kind == 3 ? 14 : 16, this, text).run();
    }

    /**
     * Kind 2: the text is the new name of the one selected file, which is stored at once. Kind 5:
     * the text is the password of the PDF being made.
     */
    @Override
    public void onWaterStringChanged(String text) {
        switch (this.kind) {
            case 2:
                DocumentActivity documentActivity = (DocumentActivity) this.activity;
                // Only the first selected file is renamed, so the selection must not be empty or
                // get(0) throws.
                FileModelBean bean = (FileModelBean) documentActivity.selectedFiles.get(0);
                bean.setTitleName(text);
                // The bean is stored before the adapter redraws every row.
                DaoManager.getInstance().saveFiles(bean);
                documentActivity.adapter.notifyDataSetChanged();
                return;
            // Every kind other than 2 takes this branch, which only sets the password on the file
            // model.
            default:
                ((PdfPreviewActivity) this.activity).fileModel.setPassword(text);
                return;
        }
    }
}
