/*
 * Lets the user pick a filter for a scanned or edited document, then save it or pass it on to text
 * export, OCR or PDF preview. setupView reads the FileModelBean from the intent, decodes the first
 * page for the filter thumbnails and writes the model's current filter into the filter list at its
 * id. The save, export, OCR and PDF buttons each start with the same preparation in
 * runTaskWithCallback's first step. If the current filter has pages, they are saved again as PNGs
 * through saveBitmapToPng and become fileModel's paths; if not, the raw paths are kept and the
 * filter is reset to the 原图 album. The completion step then either saves the record through
 * DaoManager or starts the next activity with fileModel.
 */
package com.fd.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterFilter;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.FolderFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.ui.binding.PdfPageBindingBase;

import dialog.LoadingDialog;

import export.AppUtils;

import app.handler.ScanFilterCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.Album;

import task.AsyncTasks;

import util.BitmapUtils;

import viewmodel.CounterViewModel;

public class ScanActivity extends BaseDataActivity<PdfPageBindingBase, CounterViewModel> {
    public static final int DEFAULT_MODE = 0;
    public LoadingDialog loadingDialog;
    /**
     * Raw page paths from the model, meaning the unfiltered pages; they become fileModel's paths
     * whenever the current filter has no paths of its own.
     */
    public List filePaths;
    /**
     * First page, decoded once in setupView; the filter thumbnails are made from it.
     */
    public Bitmap firstBitmap;
    /**
     * Filters from AppUtils.getFilterList, with the model's filter written in at the index given
     * by its id.
     */
    public ArrayList filterList;
    // 滤镜列表相关
    private final HashMap positionMap = new HashMap<>();
    public final AdapterFilter filterAdapter = new AdapterFilter();

    @Override
    public final void setupView() {
        binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_scan, null, false);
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
        // Needs at least one path: List.get(0) on an empty list throws IndexOutOfBoundsException.
        firstBitmap = BitmapUtils.loadBitmap((String) filePaths.get(0));
        // A new scan starts on the 原图 album with id 0 over all raw paths and gets a "文件扫描" title
        // with a time suffix; in edit mode the stored filter and title are kept.
        if (!isEdit) {
            fileModel.setFilter(new Album(0, "原图", filePaths));
            fileModel.setTitleName("文件扫描" + AppUtils.getTimeSuffix());
        }

        filterAdapter.makeThumbnail(firstBitmap);
        filterList = AppUtils.getFilterList();
        // ArrayList.set needs the filter id to be a valid index into the returned list, for
        // example 0 for 原图; an id past the end throws IndexOutOfBoundsException.
        filterList.set(fileModel.getFilter().getId(), fileModel.getFilter());
        // 使用Glide加载当前滤镜的第一张图片到ImageView中
        Glide.with(binding.pageImage.getContext()).load(fileModel.getFilter().getFilePath().get(0)).into(binding.pageImage);

        filterAdapter.setItems(filterList);
        filterAdapter.selectFilter(fileModel.getFilter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(filterAdapter);
        // Filter clicks go to ScanFilterCallback, which is given this activity.
        filterAdapter.setOnFilterClickListener(new ScanFilterCallback(this));


        // 关闭按钮点击事件
        binding.iconBack.setOnClickListener(v -> finish());
        // 保存按钮点击事件
        binding.tvSave.setOnClickListener(v -> {
            // Saving first asks for confirmation; only the confirm callback starts the work, and
            // choosing cancel does nothing.
            showConfirmationDialog("文件将被保存到文件，是否继续保存?", v12 -> {
                // 点击确认按钮后的逻辑
                AsyncTasks.runTaskWithCallback(() -> {
                    Bitmap bitmap = firstBitmap;
                    List<String> paths = new ArrayList<>();
                    // The filter's path list picks the branch: when it is non-null and non-empty
                    // the filtered pages are used; otherwise the raw filePaths are kept and the
                    // filter is reset to 原图 with id 0.
                    if (fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
                        // updateFilterItem(filter, true) is called on the key of what findFilter
                        // returns before the loop reads getFilePath, so the loop sees the filter's
                        // paths as they stand after that call.
                        AdapterFilter.findFilter(fileModel.getFilter()).getKey().updateFilterItem(fileModel.getFilter(), true);
                        // Each filtered page is decoded and written again through saveBitmapToPng;
                        // the new paths keep the filter's order, and reassigning path changes only
                        // the loop variable, not the filter's list.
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

                    // Gives the document the next order value, the highest orderby among all
                    // stored files plus one: stored values 3, 7 and 5 give 8, and with no files,
                    // or none above 0, the value is 1.
                    List<FileModelBean> fileModelBeans = DaoManager.getInstance().queryAllFile(null);
                    int maxOrderValue = 0;

                    for (FileModelBean fileModelBean : fileModelBeans) {
                        int currentOrderValue = fileModelBean.getOrderby();
                        if (currentOrderValue > maxOrderValue) {
                            maxOrderValue = currentOrderValue;
                        }
                    }
                    fileModel.setOrderby(maxOrderValue + 1);
                    // Stamps the save time, to the minute, as "yyyy-MM-dd HH:mm" in the default
                    // locale before the record is written.
                    fileModel.setTimeStr(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date()));
                    DaoManager.getInstance().saveFiles(fileModel);

                }, () -> {
                    // After saving, returns to MainActivity's folder view for the model's parent
                    // folder; CLEAR_TOP finishes the activities above an existing MainActivity in
                    // the task.
                    Intent intent = new Intent(ScanActivity.this, com.fd.scanner.MainActivity.class);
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
            // Export runs the same page preparation without writing to the database, then opens
            // TextViewActivity with the updated model.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = firstBitmap;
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
                Intent intent = new Intent(ScanActivity.this, TextViewActivity.class);
                intent.putExtra("file_model", fileModel);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                startActivity(intent);

            });


        });
        // 操作按钮点击事件
        binding.tabPrint.setOnClickListener(v -> {

        });
        // 操作按钮点击事件
        binding.tabOcr.setOnClickListener(v -> {
            // OCR prepares the pages first, then starts a second task from inside that step to
            // read text from fileModel's new paths; OCRActivity is opened by the inner task's
            // completion step.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = firstBitmap;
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
                        // recognizeText results are joined with no separator, so pages reading
                        // "ab" and "cd" give "abcd"; a null or empty result adds nothing.
                        String ocrText = recognizeText(filePath);
                        if (ocrText != null && !ocrText.isEmpty()) {
                            fileModel.setOcrText(fileModel.getOcrText() + ocrText);
                        }
                    }

                }, () -> {
                    Intent intent = new Intent(ScanActivity.this, OCRActivity.class);
                    intent.putExtra("file_model", fileModel);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                    startActivity(intent);
                });

            }, () -> {

            });

        });
        // 操作按钮点击事件
        binding.tabPdf.setOnClickListener(v -> {

            // PDF prepares the pages and then opens PdfPreviewActivity, which reads the filter's
            // paths instead of fileModel's own whenever the filter has any.
            AsyncTasks.runTaskWithCallback(() -> {
                Bitmap bitmap = firstBitmap;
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
                Intent intent = new Intent(ScanActivity.this, PdfPreviewActivity.class);
                intent.putExtra("file_model", fileModel);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                startActivity(intent);

            });


        });

    }
}
