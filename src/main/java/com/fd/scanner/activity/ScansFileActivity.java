/*
 * Edits a multi-page scan before it is saved. A horizontal strip offers filters made from the
 * first page, and a two-column grid shows the current filter's pages, with preview, delete and add
 * hooks and an ItemTouchHelper on the grid. The save, export, OCR and PDF buttons first turn the
 * filter's pages into PNG copies through saveBitmapToPng and make those fileModel's paths; if the
 * filter has no pages, the raw paths are used instead. Save then writes the record through
 * DaoManager, and the other buttons open the next screen with fileModel. A result with request
 * code 200 appends pages to filePaths and resets the filter to the unfiltered 原图 album, so
 * filePaths, filterList and both adapters are shared state that must be kept in step.
 */
package com.fd.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterFilter;
import com.fd.scanner.adapter.AdapterScanFiles;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.FolderFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.ui.binding.ImageListBindingBase;

import dialog.LoadingDialog;

import export.AppUtils;

import app.handler.ScansFileClickListener;
import app.handler.ScansFileDragCallback;
import app.handler.ScansFileExportTask;

import java.util.ArrayList;
import java.util.List;

import logging.HttpLogOrPreviewOpener;

import app.model.Album;

import task.AsyncTasks;

import util.BitmapUtils;

import viewmodel.CounterViewModel;

public class ScansFileActivity extends BaseDataActivity<ImageListBindingBase, CounterViewModel> {
    public static final int DEFAULT_MODE = 0;
    public LoadingDialog loadingDialog;
    /**
     * Raw page paths; setupView replaces this list with the model's, onActivityResult appends to
     * it, and it becomes fileModel's paths whenever the filter has none.
     */
    public List filePaths = new ArrayList();
    /**
     * Filter list from AppUtils.getFilterList; it is rebuilt when pages are added, so its 原图 entry
     * covers the longer list.
     */
    public ArrayList filterList;
    // 滤镜列表相关
    public final AdapterFilter filterAdapter = new AdapterFilter();
    public final AdapterScanFiles scanFilesAdapter = new AdapterScanFiles();

    /**
     * Acts only on request code 200 with RESULT_OK and non-null data; returned paths go after the
     * existing ones, so 3 pages plus 2 returned give 5 in that order, and a missing or empty list
     * is only logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // 检查是否返回了新的 filePaths
            ArrayList<String> returnedFilePaths = data.getStringArrayListExtra("filePath");
            if (returnedFilePaths != null && !returnedFilePaths.isEmpty()) {
                for (String filePath : returnedFilePaths) {
                    filePaths.add(filePath);
                }
                // Adding pages drops any chosen filter: the filter becomes a fresh 原图 album with
                // id 0 over filePaths, and the filter strip and grid are rebuilt from it.
                fileModel.setFilter(new Album(0, "原图", filePaths));
                filterList = AppUtils.getFilterList();
                filterList.set(fileModel.getFilter().getId(), fileModel.getFilter());
                filterAdapter.setItems(filterList);
                filterAdapter.selectFilter(fileModel.getFilter());
                scanFilesAdapter.setItems(filePaths);
                scanFilesAdapter.notifyDataSetChanged();
            } else {
                // 处理 filePaths 为空的情况
                Log.e("ScansFileActivity", "接收到的 filePaths 为空");
            }
        }
    }

    @Override
    public final void setupView() {
        binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_scans, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        loadingDialog = new LoadingDialog(this);

        // 设置状态栏颜色和样式
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // 从Intent中获取传递的文件模型
        fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        filePaths = fileModel.getFilePaths();
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // A new scan starts on the 原图 album with id 0 and a "文件扫描" title with a time suffix; in
        // edit mode the stored filter and title are kept.
        if (!isEdit) {
            fileModel.setFilter(new Album(0, "原图", filePaths));
            fileModel.setTitleName("文件扫描" + AppUtils.getTimeSuffix());
        }
        // Thumbnails come from the first page only; the bitmap is not kept, and an empty path list
        // throws at get(0).
        filterAdapter.makeThumbnail(BitmapUtils.loadBitmap((String) filePaths.get(0)));
        filterList = AppUtils.getFilterList();
        // As in ScanActivity, the filter id must be a valid index into the list, or ArrayList.set
        // throws IndexOutOfBoundsException.
        filterList.set(fileModel.getFilter().getId(), fileModel.getFilter());

        filterAdapter.selectFilter(fileModel.getFilter());
        filterAdapter.setItems(filterList);
        binding.pageRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.pageRecycler.setAdapter(filterAdapter);
        // Filter clicks, page deletion and page adding each get their own ScansFileExportTask
        // instance, all built with this activity.
        filterAdapter.setOnFilterClickListener(new ScansFileExportTask(this));
        // The grid shows the current filter's path list, not filePaths, two items per row.
        binding.imagerRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.imagerRecyclerView.setAdapter(scanFilesAdapter);
        scanFilesAdapter.setItems(fileModel.getFilter().getFilePath());
        scanFilesAdapter.setDeleteListener(new ScansFileExportTask(this));
        scanFilesAdapter.setAddListener(new ScansFileExportTask(this));
        // Preview clicks on grid items go to HttpLogOrPreviewOpener created with 14.
        scanFilesAdapter.setPreviewListener(new HttpLogOrPreviewOpener(14));
        // ScansFileDragCallback decides how the ItemTouchHelper attached to the page grid responds
        // to touch gestures on its items.
        ScansFileDragCallback scansFileDragCallback = new ScansFileDragCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(scansFileDragCallback);
        itemTouchHelper.attachToRecyclerView(binding.imagerRecyclerView);
        // 关闭按钮点击事件
        binding.iconBack.setOnClickListener(v -> finish());
        // 保存按钮点击事件
        binding.tvSave.setOnClickListener(v -> {
            // Saving first asks for confirmation; only the confirm callback starts the work, and
            // choosing cancel does nothing.
            showConfirmationDialog("文件将被保存到文件，是否继续保存?", v12 -> {
                // 点击确认按钮后的逻辑
                AsyncTasks.runTaskWithCallback(() -> {
                    Bitmap bitmap = null;
                    List<String> paths = new ArrayList<>();
                    // When the filter's list is non-null and non-empty its pages are copied to new
                    // PNGs in order; otherwise filePaths is used as is and the filter is reset to
                    // 原图 with id 0.
                    if (fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
                        // updateFilterItem(filter, true) is called on the key of what findFilter
                        // returns before the loop reads getFilePath, so the copies reflect the
                        // filter's paths after that call.
                        AdapterFilter.findFilter(fileModel.getFilter()).getKey().updateFilterItem(fileModel.getFilter(), true);
                        for (String path : fileModel.getFilter().getFilePath()) {
                            bitmap = BitmapUtils.loadBitmap(path);
                            path = saveBitmapToPng(bitmap);
                            paths.add(path);
                        }
                        fileModel.setFilePaths(paths);

                    } else {
                        fileModel.setFilePaths(filePaths);
                        fileModel.setFilter(new Album(0, "原图", filePaths));


                    }

                    // The next order value is the highest stored orderby plus one, for example 4
                    // and 9 give 10; with no stored files it is 1.
                    List<FileModelBean> fileModelBeans = DaoManager.getInstance().queryAllFile(null);
                    int maxOrderValue = 0;

                    for (FileModelBean fileModelBean : fileModelBeans) {
                        int currentOrderValue = fileModelBean.getOrderby();
                        if (currentOrderValue > maxOrderValue) {
                            maxOrderValue = currentOrderValue;
                        }
                    }
                    fileModel.setOrderby(maxOrderValue + 1);
                    // Stamps the save time, to the minute, in "yyyy-MM-dd HH:mm" form before the
                    // record is written.
                    fileModel.setTimeStr(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date()));
                    DaoManager.getInstance().saveFiles(fileModel);

                }, () -> {
                    // Returns to MainActivity's folder view for the model's parent folder,
                    // finishing the activities above an existing MainActivity in the task.
                    Intent intent = new Intent(ScansFileActivity.this, com.fd.scanner.MainActivity.class);
                    intent.putExtra("fragment", FolderFragment.EXTRA_KEY);
                    intent.putExtra("folder_id", fileModel.getParentId());
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                    startActivity(intent);
                });


            }, v1 -> {
                // 点击取消按钮后的逻辑

            });

        });
        // 导出按钮点击事件
        binding.tabExport.setOnClickListener(v -> {
            // Export prepares the pages without writing to the database, then opens
            // TextViewActivity with the updated model.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = null;
                List<String> paths = new ArrayList<>();
                if (fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
                    AdapterFilter.findFilter(fileModel.getFilter()).getKey().updateFilterItem(fileModel.getFilter(), true);

                    for (String path : fileModel.getFilter().getFilePath()) {
                        bitmap = BitmapUtils.loadBitmap(path);
                        path = saveBitmapToPng(bitmap);
                        paths.add(path);
                    }
                    fileModel.setFilePaths(paths);

                } else {
                    fileModel.setFilePaths(filePaths);
                    fileModel.setFilter(new Album(0, "原图", filePaths));

                }

            }, () -> {
                // Unlike ScanActivity, the export, OCR and PDF intents here carry no CLEAR_TOP
                // flag, so the next screen is simply started on top of this one.
                Intent intent = new Intent(ScansFileActivity.this, TextViewActivity.class);
                intent.putExtra("file_model", fileModel);
                startActivity(intent);

            });


        });
        // 操作按钮点击事件
        binding.tabPrint.setOnClickListener(new ScansFileClickListener(this, 3));
        // 操作按钮点击事件
        binding.tabOcr.setOnClickListener(v -> {
            // OCR prepares the pages, then from inside that step starts a second task that reads
            // text from fileModel's new paths; OCRActivity is opened by the inner task's
            // completion step.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = null;
                List<String> paths = new ArrayList<>();
                if (fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
                    AdapterFilter.findFilter(fileModel.getFilter()).getKey().updateFilterItem(fileModel.getFilter(), true);
                    for (String path : fileModel.getFilter().getFilePath()) {
                        bitmap = BitmapUtils.loadBitmap(path);
                        path = saveBitmapToPng(bitmap);
                        paths.add(path);
                    }
                    fileModel.setFilePaths(paths);

                } else {
                    fileModel.setFilePaths(filePaths);
                    fileModel.setFilter(new Album(0, "原图", filePaths));

                }
                AsyncTasks.runTaskWithCallback(() -> {
                    fileModel.setOcrText("");
                    for (String filePath : fileModel.getFilePaths()) {
                        // Page texts are joined with no separator: "ab" then "cd" gives "abcd",
                        // and a null or empty result adds nothing.
                        String ocrText = recognizeText(filePath);
                        if (ocrText != null && !ocrText.isEmpty()) {
                            fileModel.setOcrText(fileModel.getOcrText() + ocrText);
                        }
                    }

                }, () -> {
                    Intent intent = new Intent(ScansFileActivity.this, OCRActivity.class);
                    intent.putExtra("file_model", fileModel);
                    startActivity(intent);
                });

            }, () -> {

            });

        });
        // 操作按钮点击事件
        binding.tabPdf.setOnClickListener(v -> {

            // PDF prepares the pages and then opens PdfPreviewActivity, which uses the filter's
            // paths instead of fileModel's own whenever the filter has any.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = null;
                List<String> paths = new ArrayList<>();
                if (fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
                    AdapterFilter.findFilter(fileModel.getFilter()).getKey().updateFilterItem(fileModel.getFilter(), true);
                    for (String path : fileModel.getFilter().getFilePath()) {
                        bitmap = BitmapUtils.loadBitmap(path);
                        path = saveBitmapToPng(bitmap);
                        paths.add(path);
                    }
                    fileModel.setFilePaths(paths);

                } else {
                    fileModel.setFilePaths(filePaths);
                    fileModel.setFilter(new Album(0, "原图", filePaths));

                }

            }, () -> {
                Intent intent = new Intent(ScansFileActivity.this, PdfPreviewActivity.class);
                intent.putExtra("file_model", fileModel);
                startActivity(intent);

            });


        });

    }
}
