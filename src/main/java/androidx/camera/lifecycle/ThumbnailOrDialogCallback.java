/*
 * Bundles three single-method callbacks in one class. The caller uses the interface method that
 * fits the kind it passed, and each method casts target to what that kind expects. apply always
 * returns ImmediateResult.EMPTY without reading either input or target.
 */
package androidx.camera.lifecycle;

import android.graphics.Bitmap;

import app.ui.ComponentDelegate;

import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.base.BindingViewHolder;

import databinding.FilterItemBinding;

import future.AsyncTransform;
import future.ImmediateResult;

import n3.ResultCallback;

import pending.PendingFuture;

import task.Callback;

/**
 * Callback chosen by its kind code; target is what that kind works on. 0 (CameraX): the init step
 * of the camera provider; 9: the table-OCR error dialog; 11 (AdapterFilter): a filter thumbnail is
 * ready. Content commits also read target as the edit text (ContentCommitConnection).
 */
public final class ThumbnailOrDialogCallback implements AsyncTransform, Callback, ResultCallback {
    public final int kind;
    public final Object target;

    public ThumbnailOrDialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public PendingFuture apply(Object input) {
        // 0: the stand-in camera runtime needs no initialisation
        return ImmediateResult.EMPTY;
    }

    /**
     * target must be a BindingViewHolder whose binding is a FilterItemBinding, and result must be
     * a Bitmap; any other value throws ClassCastException.
     */
    @Override
    public void onResult(Object result) {
        // 11: 显示滤镜缩略图
        ((FilterItemBinding) ((BindingViewHolder) this.target).binding).image.setImageBitmap((Bitmap) result);
    }

    /**
     * The confirmed flag is ignored, so closing the dialog either way finishes the activity held
     * by the ComponentDelegate target.
     */
    @Override
    public void onDialogClosed(boolean confirmed) {
        // 9: 识别失败对话框点了“退出”，关闭表格识别页
        ((OcrTableActivity) ((ComponentDelegate) this.target).target).finish();
    }
}
