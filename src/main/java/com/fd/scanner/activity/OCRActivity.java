/*
 * Runs text recognition, or image-to-Word, over all images of a scanned file and pages through
 * them. setupView reads the FileModelBean from the intent and binds the PreviewViewModel. For a
 * new scan it decodes every path to a bitmap and submits them together as one MultiTask to
 * BaiduOcrHelper's executor; the result returns through ActivityCallback case 4. In edit mode it
 * opens the text tab with the saved text. The file type chooses between the Word and plain
 * recognition titles. The nested FragmentOcr renders one image per pager page, and HardActivity
 * reuses it.
 */
package com.fd.scanner.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.BaseViewFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import task.MultiTask;
import app.handler.OcrClickListener;
import app.handler.DataChangeListener;
import app.ui.binding.CropSettingsBinding;
import app.ui.binding.ItemPageBinding;

import dialog.LoadingDialog;
import com.fd.scanner.baidu.BaiduOcrHelper;
import export.AppUtils;
import radio.CheckChangeListener;
import callback.ActivityCallback;
import provider.ModelProvider;
import types.FileType;
import viewmodel.PreviewViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OCRActivity extends BaseDataActivity<CropSettingsBinding, PreviewViewModel> {
    public static final int REQUEST_CODE_OCR;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Image paths from the file model; each becomes one page and one bitmap, in the same order.
     */
    public List filePaths;
    public LoadingDialog loadingDialog;
    /**
     * One FragmentOcr per path, index-aligned with filePaths.
     */
    public final ArrayList fragments = new ArrayList<>();

    static {
        REQUEST_CODE_OCR = 0;
    }

    @Override // com.fd.scanner.base.BaseDataActivity
    public final void setupView() {
        CropSettingsBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ocr, null, false);
        setContentView(dataBinding.getRoot());
        this.binding = dataBinding;
        PreviewViewModel model = new ModelProvider(this).get(PreviewViewModel.class);
        this.viewModel = model;
        dataBinding.setViewModel(model);
        dataBinding.setLifecycleOwner(this);
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        this.loadingDialog = new LoadingDialog(this);
        // fileModel is inherited. If the extra is absent it is null and the next line throws
        // NullPointerException.
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        this.filePaths = fileModel.getFilePaths();
        // Assigned and tested in one step; when the extra is absent it is false, which starts
        // recognition.
        if (!(this.isEdit = getIntent().getBooleanExtra("isEdit", false))) {
            // The image tab stays in view while recognition runs.
            showImageTab(true);
            this.loadingDialog.show("识别中...");
            List paths = this.filePaths;
            // Bitmaps are added in path order. BitmapFactory.decodeFile returns null for a file it
            // cannot decode, so the list may contain nulls but always keeps one entry per path.
            ArrayList bitmaps = new ArrayList<>();
            for (String path : (List<String>) paths) {
                bitmaps.add(BitmapFactory.decodeFile(path));
            }
            ActivityCallback activityCallback = new ActivityCallback(4, this);
            // 21 selects the MultiTask variant that takes the whole bitmap list, unlike the
            // single-bitmap case 20 used for handwriting.
            MultiTask task = new MultiTask(21, bitmaps, activityCallback);
            BaiduOcrHelper.executor.execute(task);
            // WORD files get the Word prefix; every other type gets the text-recognition prefix.
            // Both add the same AppUtils suffix.
            if (fileModel.getTypeId() == FileType.WORD) {
                fileModel.setTitleName("图片转Word" + AppUtils.titleSuffix());
            } else {
                fileModel.setTitleName("文字识别" + AppUtils.titleSuffix());
            }
        } else {
            showImageTab(false);
            this.viewModel.title.setValue(fileModel.getValue());
        }
        // The header text is changed only for WORD and in both modes; other types keep the
        // layout's default title.
        if (fileModel.getTypeId() == FileType.WORD) {
            dataBinding.title.setText("图片转Word");
        }
        Iterator it = this.filePaths.iterator();
        while (it.hasNext()) {
            this.fragments.add(new FragmentOcr((String) it.next()));
        }
        ArrayListPagerAdapterHint arrayListPagerAdapterHint = new ArrayListPagerAdapterHint(getSupportFragmentManager(), this.fragments);
        // The pager always opens on the first page.
        this.viewModel.position.setValue(0);
        this.viewModel.count.setValue(this.fragments.size());
        // Keeps every page's fragment alive; an empty path list passes 0, which ViewPager raises
        // to 1.
        this.binding.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.binding.viewPager.setAdapter(arrayListPagerAdapterHint);
        this.binding.viewPager.addOnPageChangeListener(new DataChangeListener(this, 2));
        // The case numbers are local to OcrClickListener: 6 and 7 step back and forward here,
        // while HardActivity uses different numbers for the same buttons.
        this.binding.previousButton.setOnClickListener(new OcrClickListener(this, 6));
        this.binding.nextButton.setOnClickListener(new OcrClickListener(this, 7));
        // Case 2 of CheckChangeListener handles the tab radios for this activity.
        this.binding.radioGroup.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        this.binding.iconBack.setOnClickListener(new OcrClickListener(this, 0));
        this.binding.ocrCopy.setOnClickListener(new OcrClickListener(this, 1));
        this.binding.ocrTranslate.setOnClickListener(new OcrClickListener(this, 2));
        this.binding.ocrWord.setOnClickListener(new OcrClickListener(this, 3));
        this.binding.tabExport.setOnClickListener(new OcrClickListener(this, 4));
        this.binding.tvSave.setOnClickListener(new OcrClickListener(this, 5));
    }

    // Recognising shows the image tab; the result shows the text tab.
    public final void showLoading(boolean loading) {
        showImageTab(loading);
    }

    /**
     * true checks imageRadio, hides textLayout and shows imageLayout; false does the reverse. Both
     * radios are always set together.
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

    /**
     * A single pager page that shows the image at the path stored under the "file" argument,
     * loaded with Glide once the view is bound.
     */
    public static class FragmentOcr extends BaseViewFragment<ItemPageBinding> {
        @Override // com.fd.scanner.fragment.BaseViewFragment
        public ItemPageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // Inflated against the pager's container without attaching; the pager adds the view
            // itself.
            View view = layoutInflater.inflate(R.layout.fragment_ocr, viewGroup, false);
            int id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            // The image view is the page's only required child; without it creation fails, naming
            // R.id.image.
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root of fragment_ocr must be a ConstraintLayout for this cast.
            return new ItemPageBinding((ConstraintLayout) view, imageView);
        }

        /**
         * The fragment framework uses this public no-argument constructor when it re-creates the
         * fragment and restores the saved arguments. Pages built by hand must use the String
         * constructor, because initFragment reads the "file" argument.
         */
        public FragmentOcr() {
        }

        /**
         * The path is kept in the arguments, which a fragment that the system re-creates gets
         * back, and only loaded when the fragment's views are set up.
         */
        public FragmentOcr(String str) {
            Bundle arguments = new Bundle();
            arguments.putString("file", str);
            setArguments(arguments);
        }

        @Override // com.fd.scanner.fragment.BaseViewFragment
        public void initFragment() {
            // Glide loads the path asynchronously into the image view. The "file" key must match
            // the one written by the constructor, or a null path is loaded.
            Glide.with(((ItemPageBinding) this.binding).ivImage.getContext()).load(getArguments().getString("file")).into(((ItemPageBinding) this.binding).ivImage);
        }
    }
}
