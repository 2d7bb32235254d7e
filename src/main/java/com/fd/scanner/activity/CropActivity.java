/*
 * Pages through one crop fragment per path in the "file_model" extra, inside a ViewPager that
 * keeps every page alive. The view model's countLiveData holds the current page, starting at 0,
 * and count holds the page total. Page changes go to DataChangeListener with code 0, and six
 * buttons go to CropClickListener with codes 0 to 5. Each CropFragment keeps its path in its
 * arguments and loads it through two CropFragmentTask steps when initialized. It offers cropping,
 * a full-image crop and quarter-turn rotation of the shown bitmap.
 */
package com.fd.scanner.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CropImageBinding;
import app.ui.binding.CropPagerBinding;
import app.ui.binding.CropPagerBindingImpl;
import util.BitmapUtils;
import app.handler.CropClickListener;
import app.handler.CropFragmentTask;
import app.handler.DataChangeListener;
import provider.ModelProvider;
import task.AsyncTasks;
import viewmodel.CounterViewModel;
import dialog.LoadingDialog;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.BaseViewFragment;
import com.fd.scanner.view.CropImageView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseDataActivity<CropPagerBinding, CounterViewModel> {
    public ArrayList fragments;
    public LoadingDialog loadingDialog;
    public final static int DEFAULT_POSITION = 0;

    @Override
    public final void setupView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_crop, null, false);
        setContentView(binding.getRoot());
        viewModel = new ModelProvider(this).get(CounterViewModel.class);
        // The view model is written into the binding implementation directly. Dirty flag 4 is
        // raised under the binding's lock, property 1 is notified, and a rebind is requested so
        // the layout picks up the new model.
        CropPagerBindingImpl bindingImpl = (CropPagerBindingImpl) binding;
        bindingImpl.mViewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        binding.setLifecycleOwner(this);

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        this.fragments = new ArrayList();
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        List<String> filePaths = fileModel.getFilePaths();
        // A null path list leaves the pager empty and count at 0.
        if (filePaths != null) {
            for (String str : filePaths) {
                this.fragments.add(new CropFragment(str));
            }
        }

        viewModel.countLiveData.setValue(DEFAULT_POSITION);
        viewModel.count.setValue(this.fragments.size());
        loadingDialog = new LoadingDialog(this);
        // A limit equal to the page count keeps every fragment alive, so crop edits on pages out
        // of view are not lost. With no fragments the limit is 0, which ViewPager raises to 1.
        binding.viewPager.setOffscreenPageLimit(this.fragments.size());
        binding.viewPager.setAdapter(new ArrayListPagerAdapter(getSupportFragmentManager(), this.fragments));
        // Jumps to the first page without a smooth-scroll animation.
        binding.viewPager.setCurrentItem(DEFAULT_POSITION,false);
        binding.viewPager.addOnPageChangeListener(new DataChangeListener(this,0));

        binding.cropLeft.setOnClickListener(new CropClickListener(this, 0));
        binding.cropRight.setOnClickListener(new CropClickListener(this, 1));
        binding.iconBack.setOnClickListener(new CropClickListener(this, 2));
        binding.cropRotate.setOnClickListener(new CropClickListener(this, 3));
        binding.cropAll.setOnClickListener(new CropClickListener(this, 4));
        binding.cropNext.setOnClickListener(new CropClickListener(this, 5));
    }

    /**
     * One pager page for a single image path. Its binding must contain the crop view, and its
     * methods act on the image that view currently holds.
     */
    public static class CropFragment extends BaseViewFragment<CropImageBinding> {
        @Override
        public CropImageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            View view = layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);
            int cropViewId = R.id.crop_view;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, cropViewId);
            // The crop view is required. Without it no binding can be built, and the exception
            // names the missing resource id.
            if (cropImageView == null) {
                String resourceName = view.getResources().getResourceName(cropViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new CropImageBinding((RelativeLayout) view, cropImageView);
        }

        /**
         * Used when the framework re-creates the fragment; the path then comes back through the
         * restored arguments.
         */
        public CropFragment() {
        }

        // The path goes in the arguments, which a fragment that the system re-creates gets back.
        public CropFragment(String str) {
            Bundle arguments = new Bundle();
            arguments.putString("file", str);
            setArguments(arguments);
        }

        public Bitmap readBitmap() {
            // Decodes the file on every call, reading the path from the arguments rather than from
            // a field.
            return BitmapUtils.decodeFromPath(getArguments().getString("file"));
        }

        public void showBitmap(Bitmap bitmap) {
            binding.cropImage.setImageToCrop(bitmap);
        }

        public Bitmap crop() {
            return binding.cropImage.crop();
        }

        public void fullImgCrop() {
            binding.cropImage.setFullImgCrop();
        }

        @Override
        public void initFragment() {
            // Automatic edge detection and guide lines are turned off before the image loads.
            binding.cropImage.setAutoScanEnable(false);
            binding.cropImage.setShowGuideLine(false);
            // Two CropFragmentTask instances for this fragment go to AsyncTasks.execute together,
            // after the crop view settings above.
            AsyncTasks.execute(
                    new CropFragmentTask(this),
                    new CropFragmentTask(this)
            );
        }

        public void rotate() {
            // Takes the bitmap now in the crop view and sets a copy turned 90 degrees as the new
            // image, so each call adds a quarter turn; a 3000x4000 bitmap becomes 4000x3000.
            Bitmap bitmap = binding.cropImage.getBitmap();
            binding.cropImage.setImageToCrop(BitmapUtils.rotateBitmap(bitmap, 90.0f));
        }
    }
}
