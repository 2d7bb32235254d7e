/*
 * Shows the credential images of the FileModelBean from the "file_model" extra, with a horizontal
 * strip of image filters. loadBitmaps decodes every path, gives the first bitmap to the filter
 * adapter for thumbnails, and starts two PreviewTask steps, codes 3 and 4, through AsyncTasks. It
 * runs in setupView and again when a result for request 200 brings a new model. fileModel and
 * isEdit are fields of the base class, written here.
 */
package com.fd.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Album;
import app.model.ImageArea;
import app.ui.binding.ListScreenBinding;
import util.BitmapUtils;
import app.handler.CredentialsClickListener;
import app.handler.PreviewTask;
import task.AsyncTasks;
import export.AppUtils;
import viewmodel.CounterViewModel;
import dialog.LoadingDialog;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterFilter;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CredentialsActivity extends BaseDataActivity<ListScreenBinding, CounterViewModel> {
    /**
     * Decoded bitmaps in filePaths order, rebuilt from scratch by each loadBitmaps call.
     */
    public ArrayList bitmaps;
    public final AdapterFilter filterAdapter = new AdapterFilter();
    public final ArrayList items = new ArrayList();
    public final static int DEFAULT_MODE = 0;
    public Bitmap bitmap;
    /**
     * Emptied at the start of each loadBitmaps, so nothing stored for the previous images is kept.
     */
    public final HashMap cache = new HashMap();
    public ImageArea identifyBean;
    public List filePaths;
    public LoadingDialog loadingDialog;
    public Album selectedFilter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 with RESULT_OK and non-null data triggers a reload of the re-cropped
        // file_model that CropActivity returns.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Both the model and its path list are replaced before reloading, so the bitmaps
            // follow the returned files.
            this.fileModel = (FileModelBean) data.getSerializableExtra("file_model");
            this.filePaths = this.fileModel.getFilePaths();
            loadBitmaps();
        }
    }

    @Override
    public final void setupView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credentials, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        loadingDialog = new LoadingDialog(this);
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        // The "file_model" extra must be present; getFilePaths is called on it straight away.
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        filePaths = fileModel.getFilePaths();
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        identifyBean = fileModel.getIdentifyBean();
        // Every opening starts on the original-image filter. For new work the watermark is
        // cleared and the title gets a timestamp.
        selectedFilter = new Album(0,"原图");
        if(!isEdit){
            fileModel.setWaterString("");
            fileModel.setTitleName("证件扫描"+AppUtils.getTimeStamp());
        }
        loadBitmaps();
        filterAdapter.selectFilter(selectedFilter);
        filterAdapter.items = new ArrayList(AppUtils.getFilterList());
        binding.itemList.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL));
        binding.itemList.setAdapter(filterAdapter);

        // Filter taps go to PreviewTask with code 0.
        filterAdapter.setOnFilterClickListener(new PreviewTask(this,0));
        binding.closeButton.setOnClickListener(new CredentialsClickListener(this,0));
        binding.confirmButton.setOnClickListener(new CredentialsClickListener(this,1));
        binding.contentView.setOnClickListener(new CredentialsClickListener(this,2));
        binding.exportButton.setOnClickListener(new CredentialsClickListener(this,3));
        // A view keeps only its latest click listener, so the confirm button ends up with code 4
        // and the earlier code 1 no longer applies.
        binding.confirmButton.setOnClickListener(new CredentialsClickListener(this,4));
    }

    public final void loadBitmaps() {
        cache.clear();
        bitmaps = new ArrayList();
        // filePaths must hold at least one path, because get(0) below throws on an empty list.
        for (String filePath : (List<String>) filePaths) {
            bitmaps.add(BitmapUtils.decodeFromPath(filePath));
        }
        Bitmap bitmap = (Bitmap) bitmaps.get(0);
        filterAdapter.makeThumbnail(bitmap);
        AsyncTasks.execute(new PreviewTask(this,3),new PreviewTask(this,4));
    }
}
