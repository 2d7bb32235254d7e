/*
 * Builds the binding, reads the file model and opens on the image tab. For a new scan it names the
 * file, shows a loading dialog and runs a CameraAndBaiduTask on BaiduOcrHelper's executor for the
 * first image, with the title and ComponentDelegate case 5 as the callback. In edit mode it only
 * reads the stored table path. In both modes Glide shows the source image, and the back, share,
 * save and tab controls are wired to OcrTableClickListener and CheckChangeListener cases.
 */
package com.fd.scanner.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.camera2.internal.compat.CameraAndBaiduTask;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.handler.OcrTableClickListener;
import app.ui.ComponentDelegate;
import app.ui.binding.ShareImageBindingBase;

import dialog.LoadingDialog;
import com.fd.scanner.baidu.BaiduOcrHelper;
import export.AppUtils;
import radio.CheckChangeListener;
import util.BitmapUtils;
import viewmodel.CounterViewModel;

/**
 * Image-to-Excel screen for a single image. The image tab shows the source image and the table tab
 * shows content.
 */
public class OcrTableActivity extends BaseDataActivity<ShareImageBindingBase, CounterViewModel> {
    public static final int REQUEST_CODE_OCR_TABLE;
    /**
     * The first image path in the file model; only this image is recognised and displayed.
     */
    public String filePath;
    /**
     * Set here only in edit mode, from the stored model; in a new scan this code leaves it unset.
     */
    public String tablePath;
    public LoadingDialog loadingDialog;

    static {
        REQUEST_CODE_OCR_TABLE = 0;
    }

    @Override // com.fd.scanner.base.BaseDataActivity
    public final void setupView() {
        ShareImageBindingBase dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ocr_table, null, false);
        setContentView(dataBinding.getRoot());
        this.binding = dataBinding;
        dataBinding.setLifecycleOwner(this);
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        // An empty path list throws IndexOutOfBoundsException here.
        this.filePath = fileModel.getFilePaths().get(0);
        // The flag is read before the branch below; when the extra is absent it defaults to false,
        // which starts a new recognition.
        this.isEdit = getIntent().getBooleanExtra("isEdit", false);
        this.loadingDialog = new LoadingDialog(this);
        // Opens on the image tab both for a fresh scan and when reopening a saved result.
        showImageTab(true);
        if (!this.isEdit) {
            // The title has to be set first, because it is read back a few lines later and handed
            // to the task.
            fileModel.setTitleName("图片转Excel" + AppUtils.titleSuffix());
            this.loadingDialog.show("识别中...");
            Bitmap bitmap = BitmapUtils.loadBitmap(this.filePath);
            String titleName = fileModel.getTitleName();
            // Case 5 tells ComponentDelegate which completion behaviour to run for this activity.
            ComponentDelegate callback = new ComponentDelegate(5, this);
            CameraAndBaiduTask task = new CameraAndBaiduTask(bitmap, callback, this, titleName, 5);
            BaiduOcrHelper.executor.execute(task);
        } else {
            this.tablePath = fileModel.getTablePath();
        }
        // The source image is loaded in both modes, so the image tab is never empty while
        // recognition runs.
        Glide.get(this).requestManagerRetriever.get(this).load(this.filePath).into(dataBinding.excelImage);
        this.binding.iconBack.setOnClickListener(new OcrTableClickListener(this, 1));
        this.binding.btnShare.setOnClickListener(new OcrTableClickListener(this, 2));
        // Case 3 of CheckChangeListener switches between the image and table tabs here.
        this.binding.radioGroup.setOnCheckedChangeListener(new CheckChangeListener(this, 3));
        // Save uses case 0, back 1 and share 2 of OcrTableClickListener.
        dataBinding.tvSave.setOnClickListener(new OcrTableClickListener(this, 0));
    }

    /**
     * true checks image, hides textView and shows imageView; false does the reverse.
     * Both radios are always set together.
     */
    public final void showImageTab(boolean imageTab) {
        if (imageTab) {
            this.binding.image.setChecked(true);
            this.binding.text.setChecked(false);
            this.binding.textView.setVisibility(View.GONE);
            this.binding.imageView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.text.setChecked(true);
        this.binding.image.setChecked(false);
        this.binding.textView.setVisibility(View.VISIBLE);
        this.binding.imageView.setVisibility(View.GONE);
    }
}
