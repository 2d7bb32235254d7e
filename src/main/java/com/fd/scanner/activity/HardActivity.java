package com.fd.scanner.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.color.MultiTask;
import app.handler.HardClickListener;
import app.handler.DataChangeListener;
import app.ui.binding.CropSettingsBinding;

import dialog.LoadingDialog;
import com.fd.scanner.baidu.BaiduOcrHelper;
import export.AppUtils;
import radio.CheckChangeListener;
import callback.ActivityCallback;
import util.BitmapUtils;
import provider.ModelProvider;
import viewmodel.PreviewViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handwriting screen built on the activity_ocr layout. It shows one preview page per image path.
 */
public class HardActivity extends BaseDataActivity<CropSettingsBinding, PreviewViewModel> {
    public static final int REQUEST_CODE_HARD;
    public static final int DEFAULT_VALUE = 0;
    public List filePaths;
    public LoadingDialog loadingDialog;
    public final ArrayList fragments = new ArrayList<>();

    static {
        REQUEST_CODE_HARD = 0;
    }

    @Override // com.fd.scanner.base.BaseDataActivity
    public final void setupView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // Same layout and binding type as OCRActivity; here only the size label text differs.
        CropSettingsBinding dataBinding = (CropSettingsBinding) ViewDataBinding.m(layoutInflater, R.layout.activity_ocr);
        setContentView(dataBinding.e_2);
        this.binding = dataBinding;
        PreviewViewModel model = new ModelProvider(this).get(PreviewViewModel.class);
        this.viewModel = model;
        dataBinding.setViewModel(model);
        // Without a lifecycle owner, LiveData-bound views in the layout would not update from the
        // view model.
        dataBinding.setLifecycleOwner(this);
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        dataBinding.sizeLabel.setText("手写识别");
        this.loadingDialog = new LoadingDialog(this);
        // Starts on the image tab; an existing result switches to the text tab below.
        showImageTab(true);
        // The "file_model" extra is required; without it getFilePaths throws NullPointerException.
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        this.filePaths = fileModel.getFilePaths();
        // false means a fresh scan that runs recognition. true reopens a saved result and takes
        // the title from the model instead.
        if (!(this.isEdit = getIntent().getBooleanExtra("isEdit", false))) {
            this.loadingDialog.show("识别中...");
            // Only the first path is recognised, though every path gets a preview page. An empty
            // path list throws IndexOutOfBoundsException here.
            Bitmap bitmap = BitmapUtils.loadBitmap((String) this.filePaths.get(0));
            ActivityCallback activityCallback = new ActivityCallback(3, this);
            MultiTask task = new MultiTask(20, bitmap, activityCallback);
            // Recognition runs on the helper's executor, off the UI thread; the loading dialog is
            // already showing.
            BaiduOcrHelper.executor.execute(task);
            fileModel.setTitleName("手写识别" + AppUtils.titleSuffix());
        } else {
            showImageTab(false);
            this.viewModel.title.setValue(fileModel.getValue());
        }
        // One page per path, in path order.
        Iterator it = this.filePaths.iterator();
        while (it.hasNext()) {
            this.fragments.add(new OCRActivity.FragmentOcr((String) it.next()));
        }
        ArrayListPagerAdapterHint arrayListPagerAdapterHint = new ArrayListPagerAdapterHint(getSupportFragmentManager(), this.fragments);
        this.viewModel.position.setValue(0);
        this.viewModel.count.setValue(this.fragments.size());
        this.binding.settingsPager.setOffscreenPageLimit(this.fragments.size());
        this.binding.settingsPager.setAdapter(arrayListPagerAdapterHint);
        this.binding.settingsPager.addOnPageChangeListener(new DataChangeListener(this, 1));
        this.binding.resetButton.setOnClickListener(new HardClickListener(this, 0));
        this.binding.applyButton.setOnClickListener(new HardClickListener(this, 1));
        this.binding.unitLabel.setOnClickListener(new HardClickListener(this, 2));
        this.binding.ratioGroup.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        this.binding.minusButton.setOnClickListener(new HardClickListener(this, 3));
        this.binding.heightLabel.setOnClickListener(new HardClickListener(this, 4));
        this.binding.xLabel.setOnClickListener(new HardClickListener(this, 5));
        this.binding.yLabel.setOnClickListener(new HardClickListener(this, 6));
        this.binding.ratioLabel.setOnClickListener(new HardClickListener(this, 7));
    }

    // Recognising shows the image tab; the result shows the text tab.
    public final void showLoading(boolean loading) {
        showImageTab(loading);
    }

    /**
     * true checks freeRadio, hides fixedLayout and shows ratioLayout; false does the reverse. The
     * two radios are always set together so that exactly one is checked.
     */
    public final void showImageTab(boolean imageTab) {
        if (imageTab) {
            this.binding.freeRadio.setChecked(true);
            this.binding.fixedRadio.setChecked(false);
            this.binding.fixedLayout.setVisibility(View.GONE);
            this.binding.ratioLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.fixedRadio.setChecked(true);
        this.binding.freeRadio.setChecked(false);
        this.binding.fixedLayout.setVisibility(View.VISIBLE);
        this.binding.ratioLayout.setVisibility(View.GONE);
    }
}
