/*
 * Base for the editing screens. It holds the data binding, the view model and the FileModelBean
 * being edited. The final onCreate only calls setupView, which must assign binding, viewModel and
 * fileModel itself. saveRecord stamps the record with the current time, stores it and then leaves
 * the screen, either back to MainActivity or by simply finishing. The other helpers show a
 * confirmation dialog, write a bitmap to a PNG and run blocking text recognition.
 */
package com.fd.scanner.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.fd.scanner.MainActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;

import export.AppUtils;
import util.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseDataActivity<V extends ViewDataBinding, M extends ViewModel> extends AppCompatActivity {

    public V binding;
    public M viewModel;

    /**
     * Must be set before saveRecord is called, or it throws a NullPointerException.
     */
    public FileModelBean fileModel;
    // 为true时保存后直接关闭当前页面，否则回到MainActivity
    public boolean isEdit = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    /**
     * 保存编辑记录，并关闭当前页面或跳转到MainActivity
     */
    public final void saveRecord() {
        // Minute precision in the default locale, so two saves within the same minute get the same
        // timestamp.
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        fileModel.setTimeStr(timeStr);
        fileModel.syncToDatabaseFields();
        // Replaces an existing row with the same key instead of adding a second one, so re-saving
        // an edited record updates it.
        DaoManager.getInstance().getDaoSession().insertOrReplace(fileModel);
        if (!isEdit) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
            // delivers the intent to it, rather than starting a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
        // Runs after finish(), which only schedules the close, so this activity is still a usable
        // context here.
        AppUtils.showMessage(this, "已保存到我的文件中，请在我的文件中查看");
    }

    // 确认对话框：confirm runs on "确定", cancel on "取消"; each gets a null view.
    public final void showConfirmationDialog(String message, View.OnClickListener confirm, View.OnClickListener cancel) {
        // confirm and cancel are called without a null check, so both must be non-null. Either
        // button also dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> confirm.onClick(null))
                .setNegativeButton("取消", (dialog, which) -> cancel.onClick(null))
                .show();
    }

    // Writes the bitmap as a new PNG under the cache and returns its path.
    public final String saveBitmapToPng(Bitmap bitmap) {
        return BitmapUtils.saveBitmap(this, bitmap, "page", ".png").getPath();
    }

    // 文字识别（阻塞，需联网）：the text of the image file, or null when it cannot be read.
    public final String recognizeText(String path) {
        return BitmapUtils.extractTextFromBitmap(BitmapUtils.loadBitmap(path));
    }

    public abstract void setupView();
}
