/*
 * Shows a swipeable preview of scanned images whose paths arrive in the "previewImages"
 * string-array extra. setupView binds an IndexViewModel to the page and builds one
 * ScanFilePreviewFragment per file for a ScanPreviewPagerAdapter. The model's count holds the page
 * total and its index holds the start page chosen by the "id" extra. Page changes and the close,
 * OCR, PDF and print tabs go to listener objects that get this activity or a mode code.
 */
package com.fd.scanner.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardBindingBase;
import app.ui.binding.CardBinding;
import app.ui.binding.FragmentScanFilePreviewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.fragment.BaseViewFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dialog.LoadingDialog;

import app.handler.DataChangeListener;
import app.handler.PreviewClickListener;
import app.handler.ScansPreviewClickListener;

import java.io.File;
import java.util.ArrayList;

import provider.ModelProvider;

import viewmodel.IndexViewModel;

public class ScansPreviewActivity extends BaseDataActivity<CardBindingBase, IndexViewModel> {
    public static final int DEFAULT_VALUE;

    /**
     * Fragment i previews file i, so this list and previewFragments keep the same order and
     * length.
     */
    public final ArrayList<File> previewFiles = new ArrayList<>();
    public ArrayList<Fragment> previewFragments = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void setupView() {
        CardBindingBase pageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_scans_preview, null, false);
        setContentView(pageBinding.getRoot());
        binding = pageBinding;

        IndexViewModel model = new ModelProvider(this).get(IndexViewModel.class);
        viewModel = model;
        //绑定
        CardBinding bindingImpl = (CardBinding) pageBinding;
        // Setting the page state by hand marks the binding dirty and requests a rebind, so layout
        // expressions pick up the model.
        bindingImpl.pageState = model;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();

        pageBinding.setLifecycleOwner(this);

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        new LoadingDialog(this);

        String[] imagePathList;
        // With no extras, or no "previewImages" key, the list stays empty and the pager gets no
        // pages.
        if (getIntent().getExtras() != null) {
            imagePathList = getIntent().getExtras().getStringArray("previewImages");
        } else {
            imagePathList = null;
        }
        if (imagePathList != null) {
            for (String s : imagePathList) {
                previewFiles.add(new File(s));
            }
        }
        viewModel.count.setValue(previewFiles.size());

        previewFragments = new ArrayList<>();
        for (File file : previewFiles) {
            previewFragments.add(new ScanFilePreviewFragment(file));
        }
        ScanPreviewPagerAdapter pagerAdapter = new ScanPreviewPagerAdapter(getSupportFragmentManager(), previewFragments);
        viewModel.count.setValue(previewFragments.size());
        // The limit equals the page count, so every page stays created once built instead of being
        // torn down when swiped away.
        binding.pager.setOffscreenPageLimit(previewFragments.size());
        binding.pager.setAdapter(pagerAdapter);

        // An "id" of 0, or no extras, leaves the pager on page 0. A larger id is clamped to the
        // last page: id 5 with 3 files opens page 2, and the model's index is set to the same
        // value.
        if (getIntent().getExtras() != null && getIntent().getExtras().getInt("id") != 0) {
            // 不超过最后一页
            int position = Math.min(getIntent().getExtras().getInt("id"), previewFiles.size() - 1);
            viewModel.index.setValue(position);
            binding.pager.setCurrentItem(position);
        }

        // Added after the start page is set, so that first setCurrentItem is not reported to this
        // listener.
        binding.pager.addOnPageChangeListener(new DataChangeListener(this, 4));

        // The three tabs share ScansPreviewClickListener and differ only by mode code 0, 1 or 2.
        // The print tab uses PreviewClickListener instead.
        binding.closeTab.setOnClickListener(new ScansPreviewClickListener(this, 0));
        binding.ocrTab.setOnClickListener(new ScansPreviewClickListener(this, 1));
        binding.pdfTab.setOnClickListener(new ScansPreviewClickListener(this, 2));
        binding.printTab.setOnClickListener(new PreviewClickListener(1));
    }

    /**
     * Shows one image file, read from its "image" argument, so instances are made with the File
     * constructor.
     */
    public static class ScanFilePreviewFragment extends BaseViewFragment<FragmentScanFilePreviewBinding> {

        @Override
        public FragmentScanFilePreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_scan_file_preview, container, false);
            // id always holds the view being looked up, so the exception names the missing one: a
            // missing a4 view reports a4, and a missing image reports image.
            int id = R.id.a4;
            View a4View = ViewBindings.findChildViewById(view, id);
            if (a4View != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    return new FragmentScanFilePreviewBinding((ConstraintLayout) view, a4View, imageView);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public ScanFilePreviewFragment() {
        }

        // The file goes in the arguments, which a fragment that the system re-creates gets back.
        public ScanFilePreviewFragment(File image) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("image", image);
            setArguments(arguments);
        }

        @Override
        public void initFragment() {
            // Glide.with(view) ties the load to the lifecycle that owns the image view. The
            // request loads the argument's file as a Drawable into that view.
            RequestManager requestManager = Glide.with(binding.image);
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load((File) getArguments().getSerializable("image"))
                    .into(binding.image);
        }
    }
}
