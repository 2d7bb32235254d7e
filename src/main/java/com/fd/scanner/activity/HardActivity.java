/*
 * Runs handwriting recognition on a scanned file and pages through its images. setupView reads the
 * FileModelBean from the intent and binds the PreviewViewModel to the activity_ocr layout. For a
 * new scan it shows a loading dialog, sends the first image to BaiduOcrHelper's executor as a
 * MultiTask and names the file; the result comes back through ActivityCallback case 3. When
 * editing, it opens the text tab and puts the saved text into the view model instead. Both paths
 * then build one FragmentOcr page per image path and wire the pager and buttons to
 * HardClickListener cases.
 */
package com.fd.scanner.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import task.MultiTask;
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

public class HardActivity extends BaseDataActivity<CropSettingsBinding, PreviewViewModel> {
    public static final int REQUEST_CODE_HARD;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw list of image path strings taken from the file model, in page order.
     */
    public List filePaths;
    public LoadingDialog loadingDialog;
    /**
     * Holds one FragmentOcr per path, with the same index as filePaths.
     */
    public final ArrayList fragments = new ArrayList<>();

    static {
        REQUEST_CODE_HARD = 0;
    }

    @Override // com.fd.scanner.base.BaseDataActivity
    public final void setupView() {
        CropSettingsBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ocr, null, false);
        setContentView(dataBinding.getRoot());
        this.binding = dataBinding;
        PreviewViewModel model = new ModelProvider(this).get(PreviewViewModel.class);
        this.viewModel = model;
        // Setting the lifecycle owner lets LiveData changes in the view model, such as title,
        // position and count, update the bound views.
        dataBinding.setViewModel(model);
        dataBinding.setLifecycleOwner(this);
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        dataBinding.title.setText("手写识别");
        this.loadingDialog = new LoadingDialog(this);
        // Starts on the image tab; an existing result switches to the text tab below.
        showImageTab(true);
        // fileModel is an inherited field. If the extra is absent it is null, and the next line
        // throws NullPointerException.
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        this.filePaths = fileModel.getFilePaths();
        // The flag is stored and tested in one step; when the extra is absent it defaults to
        // false, which means a fresh recognition.
        if (!(this.isEdit = getIntent().getBooleanExtra("isEdit", false))) {
            this.loadingDialog.show("识别中...");
            // Only the first path's bitmap is sent for recognition, although every path gets a
            // page below.
            Bitmap bitmap = BitmapUtils.loadBitmap((String) this.filePaths.get(0));
            ActivityCallback activityCallback = new ActivityCallback(3, this);
            // 20 selects the kind of work MultiTask performs; the callback is given the outcome.
            MultiTask task = new MultiTask(20, bitmap, activityCallback);
            BaiduOcrHelper.executor.execute(task);
            // The generated title is set while recognition is still running, so it is in place
            // before any save.
            fileModel.setTitleName("手写识别" + AppUtils.titleSuffix());
        } else {
            showImageTab(false);
            // Reopened files show their stored text through the view model, with no new
            // recognition.
            this.viewModel.title.setValue(fileModel.getValue());
        }
        Iterator it = this.filePaths.iterator();
        while (it.hasNext()) {
            this.fragments.add(new OCRActivity.FragmentOcr((String) it.next()));
        }
        ArrayListPagerAdapterHint arrayListPagerAdapterHint = new ArrayListPagerAdapterHint(getSupportFragmentManager(), this.fragments);
        this.viewModel.position.setValue(0);
        // count and position let the bound layout show which page is current. For example, with 3
        // paths the count is 3 and the position starts at 0.
        this.viewModel.count.setValue(this.fragments.size());
        // Keeping as many off-screen pages as there are pages keeps every page's fragment alive
        // once created. With no paths, 0 is passed, which ViewPager raises to its minimum of 1.
        this.binding.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.binding.viewPager.setAdapter(arrayListPagerAdapterHint);
        // Case 1 of DataChangeListener handles page changes for this activity.
        this.binding.viewPager.addOnPageChangeListener(new DataChangeListener(this, 1));
        this.binding.previousButton.setOnClickListener(new HardClickListener(this, 0));
        this.binding.nextButton.setOnClickListener(new HardClickListener(this, 1));
        this.binding.tvSave.setOnClickListener(new HardClickListener(this, 2));
        // Case 1 of CheckChangeListener handles switching between the image and text tabs.
        this.binding.radioGroup.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        this.binding.iconBack.setOnClickListener(new HardClickListener(this, 3));
        this.binding.ocrCopy.setOnClickListener(new HardClickListener(this, 4));
        this.binding.ocrTranslate.setOnClickListener(new HardClickListener(this, 5));
        this.binding.ocrWord.setOnClickListener(new HardClickListener(this, 6));
        this.binding.tabExport.setOnClickListener(new HardClickListener(this, 7));
    }

    // Recognising shows the image tab; the result shows the text tab.
    public final void showLoading(boolean loading) {
        showImageTab(loading);
    }

    /**
     * true checks imageRadio, hides textLayout and shows imageLayout; false does the reverse. The
     * two radios are always set together so that exactly one is checked.
     */
    public final void showImageTab(boolean imageTab) {
        if (imageTab) {
            this.binding.imageRadio.setChecked(true);
            this.binding.textRadio.setChecked(false);
            this.binding.textLayout.setVisibility(View.GONE);
            this.binding.imageLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.textRadio.setChecked(true);
        this.binding.imageRadio.setChecked(false);
        this.binding.textLayout.setVisibility(View.VISIBLE);
        this.binding.imageLayout.setVisibility(View.GONE);
    }
}
