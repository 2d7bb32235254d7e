/*
 * Translates the text of a scanned file. setupView binds a PairViewModel and reads the
 * FileModelBean from the "file_model" extra. It then either translates the stored text at once or,
 * when there is none and the file is not being edited, runs OCR over the file's images on
 * BaiduOcrHelper's executor. translate shows the loading dialog and submits a translation task for
 * the current language pair. The tasks get a ComponentDelegate or ActivityCallback that wraps this
 * activity.
 */
package com.fd.scanner.activity;

import android.graphics.BitmapFactory;

import androidx.camera.camera2.internal.compat.CameraAndBaiduTask;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.TabBindingBase;
import app.ui.binding.ActivityTranslateBinding;

import callback.ActivityCallback;

import task.MultiTask;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.baidu.BaiduOcrHelper;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dialog.LoadingDialog;

import export.AppUtils;

import app.handler.LanguagePickerClickListener;
import app.handler.TranslateClickListener;

import java.util.ArrayList;
import java.util.List;

import type.Language;

import app.model.LanguagePair;

import provider.ModelProvider;

import app.ui.ComponentDelegate;

import viewmodel.PairViewModel;

public class TranslateActivity extends BaseDataActivity<TabBindingBase, PairViewModel> {
    public static final int DEFAULT_VALUE;

    public LoadingDialog loadingDialog;
    /**
     * Starts as "auto" to "en"; translate reads it at call time, so a changed pair applies to the
     * next call.
     */
    public LanguagePair languagePair;
    public List<String> filePaths = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void setupView() {
        TabBindingBase tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_translate, null, false);
        setContentView(tabBinding.getRoot());
        binding = tabBinding;

        PairViewModel model = new ModelProvider(this).get(PairViewModel.class);
        viewModel = model;
        //绑定
        ActivityTranslateBinding bindingImpl = (ActivityTranslateBinding) tabBinding;
        bindingImpl.tabState = model;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();

        tabBinding.setLifecycleOwner(this);
        loadingDialog = new LoadingDialog(this);

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // The "file_model" extra is required, since getFilePaths is called on it directly.
        fileModel = (FileModelBean) this.getIntent().getSerializableExtra("file_model");
        filePaths = fileModel.getFilePaths();
        isEdit = this.getIntent().getBooleanExtra("isEdit", false);
        languagePair = new LanguagePair("auto", "en");
        // Editing and an existing value take the same path: the text goes into the model's first
        // field and is translated right away.
        if (isEdit) {
            viewModel.first.setValue(fileModel.getValue());
            translate(fileModel.getValue());
        }
        else {
            if (fileModel.getValue() != null) {
                viewModel.first.setValue(fileModel.getValue());
                translate(fileModel.getValue());
            }
            else {
                // OCR path: paths are decoded to bitmaps in order. BitmapFactory.decodeFile yields
                // null for a file it cannot decode, so the list can hold nulls at those places.
                loadingDialog.show("识别中...");
                ArrayList bitmaps = new ArrayList<>();
                for (String path : filePaths) {
                    bitmaps.add(BitmapFactory.decodeFile(path));
                }
                ComponentDelegate delegate = new ComponentDelegate(6, this);
                MultiTask task = new MultiTask(21, bitmaps, delegate);
                BaiduOcrHelper.executor.execute(task);
                // The title is set right after the task is queued, without waiting for OCR to
                // finish.
                fileModel.setTitleName("拍照翻译" + AppUtils.titleSuffix());
            }
        }

        binding.iconBack.setOnClickListener(new TranslateClickListener(this, 0));
        // Both language labels share one listener class: mode 0 on the original label and 1 on the
        // translation label.
        binding.tvOriginal.setOnClickListener(new LanguagePickerClickListener(this, tabBinding, 0));
        binding.tvTranslate.setOnClickListener(new LanguagePickerClickListener(this, tabBinding, 1));
        binding.copyOriginal.setOnClickListener(new TranslateClickListener(this, 1));
        binding.copyTranslate.setOnClickListener(new TranslateClickListener(this, 2));
        binding.tvSave.setOnClickListener(new TranslateClickListener(this, 3));
    }

    public final void translate(String text) {
        // loadingDialog and languagePair are assigned in setupView before any call here; calling
        // translate before that would throw.
        loadingDialog.show("翻译中...");
        // The pair's codes, "auto" and "en" by default, are mapped to Language values before the
        // task is built.
        Language from = AppUtils.toLanguage(languagePair.getOriginallLanguage());
        Language to = AppUtils.toLanguage(languagePair.getTranslationLanguage());
        ActivityCallback callback = new ActivityCallback(6, this);
        CameraAndBaiduTask translateTask = new CameraAndBaiduTask(from, to, text, callback, 4);
        // Queued on the same executor as the OCR task.
        BaiduOcrHelper.executor.execute(translateTask);
    }
}
