/*
 * Previews a document's pages before they become a PDF and hands the toolbar buttons to
 * PdfPreviewClickListener. setupView takes the FileModelBean from the intent and uses the filter's
 * path list instead of the model's own when that list has entries. It decodes each path into
 * bitmaps, then a PdfPreviewCallback task fills pageItems and the pager. Each entry of pageItems
 * is a PDFFragment that shows one source bitmap with an optional sticker bitmap, an editable
 * sticker view and a safety-text layer, and its getImage flattens those layers into one bitmap.
 * The view model's position and the size of pageItems drive the page label and its page picker.
 */
package com.fd.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.BaseViewFragment;
import com.fd.scanner.fragment.FolderFragment;
import com.fd.scanner.fragment.PdfFragment;
import com.fd.scanner.view.PagerSelectDialog;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import config.PageSize;

import app.handler.PdfFragmentCallback;
import app.handler.PdfPreviewCallback;
import app.handler.PdfPreviewClickListener;
import app.ui.binding.PdfFragmentBinding;
import app.ui.binding.PdfViewBindingBase;

import dialog.LoadingDialog;

import export.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import provider.ModelProvider;

import task.AsyncTasks;

import util.BitmapUtils;

import viewmodel.PositionViewModel;

public class PdfPreviewActivity extends BaseDataActivity<PdfViewBindingBase, PositionViewModel> {
    public static final int DEFAULT_MODE = 0, DEFAULT_VALUE = 0;
    public LoadingDialog loadingDialog;
    /**
     * Raw list of image path strings; after setupView it holds either fileModel's paths or the
     * filter's paths, and bitmaps is decoded from it in the same order.
     */
    public List filePaths;
    /**
     * One decoded bitmap per entry of filePaths, index for index, filled once in setupView; the
     * field is final, so everything that uses it shares this one list.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public final ArrayList<Fragment> pageList = new ArrayList<>();
    /**
     * Pages built by PdfPreviewCallback; its size is the total the page picker offers, so a picker
     * opened before the list is filled shows fewer pages.
     */
    public List<PDFFragment> pageItems = new ArrayList<>();


    @Override
    public final void setupView() {
        binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pdf_preview, null, false);
        setContentView(binding.getRoot());
        // The view model comes from ModelProvider for this activity and is bound to the layout as
        // pageState; setLifecycleOwner lets the layout follow its observable values, including
        // position, which the page picker reads as the current page.
        viewModel = new ModelProvider(this).get(PositionViewModel.class);
        binding.setPageState(viewModel);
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
        // Start from the model's own paths; the next check swaps in the filter's list only when it
        // is non-null and non-empty, so a filter with no paths falls back to the unfiltered pages.
        filePaths = fileModel.getFilePaths();
        if (fileModel.getFilter() != null && fileModel.getFilter().getFilePath() != null && !fileModel.getFilter().getFilePath().isEmpty()) {
            filePaths = fileModel.getFilter().getFilePath();
        }
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // Every path is decoded synchronously here, before the loading dialog appears, so bitmaps
        // has one entry per path before the page task or any button runs; the cast assumes
        // filePaths holds strings.
        for (String path : (List<String>) filePaths) {
            bitmaps.add(BitmapUtils.loadBitmap(path));
        }
        // Only a new document gets a generated title, "图片转PDF" plus AppUtils.getTimeSuffix(); in
        // edit mode the stored title is kept, and that title is what generatePdf receives along
        // with the bitmaps.
        if (!isEdit) {
            fileModel.setTitleName("图片转PDF" + AppUtils.getTimeSuffix());
        }

        // 返回按钮点击事件
        binding.iconBack.setOnClickListener(v ->
                finish()
        );
        // 显示加载对话框
        loadingDialog.show("加载中...");
        // 页面由 PdfPreviewCallback(0) 生成：填入 pageItems，装好 pager、页码和翻页监听
        AsyncTasks.execute(new PdfPreviewCallback(this, 0), new PdfPreviewCallback(this, 0));

        // 页码点击事件
        binding.pageLabel.setOnClickListener(v -> {
            // The picker gets the page count and the view model's current position; the position
            // it returns is treated as one-based, so choosing page 3 scrolls the pager to item 2,
            // with smooth scrolling on.
            new PagerSelectDialog(this)
                    .setTotal(pageItems.size())
                    .setCurPage(viewModel.position.getValue())
                    .setListener((position, path) -> binding.pager.setCurrentItem(position - 1, true))
                    .show();

        });

        // 导出按钮点击事件
        binding.tvExport.setOnClickListener(v -> {
            AsyncTasks.runTaskWithCallback(() -> {
                fileModel.setFilePaths(new ArrayList<>());
                List<String> paths = new ArrayList<>();
                for (Bitmap bitmap : bitmaps) {

                    String path = saveBitmapToPng(bitmap);
                    paths.add(path);
                }
                fileModel.setFilePaths(paths);
                fileModel.setIsPdf(true);
                List<FileModelBean> fileModelBeans = DaoManager.getInstance().queryAllFile(null);
                int maxOrderValue = 0;

                for (FileModelBean fileModelBean : fileModelBeans) {
                    int currentOrderValue = fileModelBean.getOrderby();
                    if (currentOrderValue > maxOrderValue) {
                        maxOrderValue = currentOrderValue;
                    }
                }
                fileModel.setOrderby(maxOrderValue + 1);
                String pdfFilePath = BitmapUtils.generatePdf(bitmaps, fileModel.getTitleName());
                if (pdfFilePath == null) {

                    return;
                }
                fileModel.setPdfPath(pdfFilePath);
                fileModel.setSize((int) ((new File(fileModel.getPdfPath()).length()) / 1024));
                DaoManager.getInstance().saveFiles(fileModel);

            }, () -> {
                // No PDF was written, so there is no success to report.
                if (fileModel.getPdfPath() == null) {
                    return;
                }
                showConfirmationDialog("PDF文件保存成功,是否分享?", v13 -> {
                    File shareFile = new File(fileModel.getPdfPath());
                    Uri fileUri = FileProvider.getUriForFile(
                            PdfPreviewActivity.this,
                            "com.fd.scanner.fileprovider",
                            shareFile
                    );

                    if (fileUri != null) {
                        // 创建分享的Intent
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf"); // 根据文件类型设置MIME类型
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // 启动分享的Activity
                        startActivity(Intent.createChooser(shareIntent, "分享文件"));
                    }
                }, v14 -> {
                    // 跳转到PDF查看界面的逻辑
                    Intent intent = new Intent(this, com.fd.scanner.MainActivity.class);
                    intent.putExtra("fragment", PdfFragment.class.getName());
                    // CLEAR_TOP finishes every activity above an existing MainActivity in
                    // the task.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                    startActivity(intent);
                });

            });

        });
        binding.tvSave.setOnClickListener(v -> {

            AsyncTasks.runTaskWithCallback(() -> {
                List<String> paths = new ArrayList<>();
                for (Bitmap bitmap : bitmaps) {

                    String path = saveBitmapToPng(bitmap);
                    paths.add(path);
                }
                fileModel.setFilePaths(paths);
                List<FileModelBean> fileModelBeans = DaoManager.getInstance().queryAllFile(null);
                int maxOrderValue = 0;

                for (FileModelBean fileModelBean : fileModelBeans) {
                    int currentOrderValue = fileModelBean.getOrderby();
                    if (currentOrderValue > maxOrderValue) {
                        maxOrderValue = currentOrderValue;
                    }
                }
                fileModel.setOrderby(maxOrderValue + 1);
                DaoManager.getInstance().saveFiles(fileModel);

            }, () -> {
                Intent intent = new Intent(PdfPreviewActivity.this, com.fd.scanner.MainActivity.class);
                intent.putExtra("fragment", FolderFragment.EXTRA_KEY);
                intent.putExtra("folder_id", fileModel.getParentId());
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                startActivity(intent);
            });
        });
        binding.tvSign.setOnClickListener(v -> {

            AsyncTasks.runTaskWithCallback(() -> {
                fileModel.setOcrText("");
                for (Bitmap bitmap : bitmaps) {
                    String ocrText = BitmapUtils.extractTextFromBitmap(bitmap);
                    if (ocrText != null && !ocrText.isEmpty()) {
                        fileModel.setOcrText(fileModel.getOcrText() + ocrText);
                    }
                }

            }, () -> {
                Intent textIntent = new Intent(PdfPreviewActivity.this, OCRActivity.class);
                textIntent.putExtra("file_model", fileModel);
                startActivity(textIntent);
            });

        });
        binding.tvWatermark.setOnClickListener(v -> {

            AsyncTasks.runTaskWithCallback(() -> {

                fileModel.setPdfPath("");
                String pdfFilePath = BitmapUtils.generatePdf(bitmaps, fileModel.getTitleName());
                if (pdfFilePath == null) {
                    return;
                }
                fileModel.setPdfPath(pdfFilePath);
            }, () -> {
                Intent textIntent = new Intent(PdfPreviewActivity.this, PdfPreviewAltActivity.class);
                textIntent.putExtra("file_model", fileModel);
                startActivity(textIntent);
            });

        });
        // 按钮交给 PdfPreviewClickListener（替换上面的 lambda）：保存、签名、加密、防盗用水印、导出。
        // pageLabel 是页码，仍打开页码选择；加密在 tvPassword（布局中的 pdf_waterstring）上。
        binding.tvSave.setOnClickListener(new PdfPreviewClickListener(this, 0));
        binding.tvSign.setOnClickListener(new PdfPreviewClickListener(this, 1));
        binding.tvPassword.setOnClickListener(new PdfPreviewClickListener(this, 2));
        binding.tvWatermark.setOnClickListener(new PdfPreviewClickListener(this, 3));
        binding.tvExport.setOnClickListener(new PdfPreviewClickListener(this, 4));

    }

    /**
     * One preview page: a source bitmap, optionally merged with a fixed sticker bitmap, plus a
     * live sticker view and a safety-text image, all of which getImage can flatten into one bitmap
     * for output.
     */
    public static class PDFFragment extends BaseViewFragment<PdfFragmentBinding> {
        /**
         * Null until applySafetyBitmap runs; while it is null, getImage leaves the safety layer
         * out.
         */
        private Bitmap safetyBitmap;
        private final Bitmap bitmap;
        /**
         * Optional fixed layer; when null, the sticker layer is the sticker view's content alone
         * and the preview shows the plain source bitmap.
         */
        private final Bitmap stickerBitmap;
        public final String safety;

        @Override
        public PdfFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            return PdfFragmentBinding.inflate(inflater, container, false);
        }

        public PDFFragment(Bitmap bitmap, Bitmap stickerBitmap, String safety) {
            this.bitmap = bitmap;
            this.stickerBitmap = stickerBitmap;
            this.safety = safety;
        }

        /**
         * Static and free of view access, so it can serve as the producing step in setSafetyText
         * without touching the fragment's views.
         */
        public static Bitmap createSafetyBitmap(String safety) {
            return BitmapUtils.renderSafetyBitmap(safety);
        }

        /**
         * Stores the layer so that later getImage calls include it, and shows it at once in
         * safetyImage; because it dereferences binding, it needs the fragment's view to exist.
         */
        public void applySafetyBitmap(Bitmap bitmap) {
            safetyBitmap = bitmap;
            binding.safetyImage.setImageBitmap(safetyBitmap);
        }

        /**
         * Layers from bottom to top: the source bitmap, then getStickerImage's result, then the
         * safety bitmap when one is set; each call reads the sticker view again, so sticker edits
         * made after an earlier call appear in the next result.
         */
        public Bitmap getImage() {
            if (safetyBitmap != null) {
                return BitmapUtils.overlayBitmap(BitmapUtils.overlayBitmap(bitmap, getStickerImage()), safetyBitmap);
            }

            return BitmapUtils.overlayBitmap(bitmap, getStickerImage());
        }

        /**
         * The sticker view's bitmap is scaled to A4 size. When a sticker bitmap was passed in,
         * that scaled layer is drawn over it.
         */
        public Bitmap getStickerImage() {
            if (stickerBitmap != null) {

                return BitmapUtils.overlayBitmap(stickerBitmap, BitmapUtils.resizeBitmap(binding.stickerView.getStickerBitmap(), PageSize.A4.getWidth(), PageSize.A4.getHeight()));
            }
            // Without a fixed sticker bitmap the resized sticker-view layer is the whole result;
            // its size is PageSize.A4's width and height, whatever the size of the source bitmap.
            return BitmapUtils.resizeBitmap(binding.stickerView.getStickerBitmap(), PageSize.A4.getWidth(), PageSize.A4.getHeight());

        }

        @Override
        public void initFragment() {
            // The preview merges only the fixed sticker bitmap into the displayed image; the
            // sticker view's content is not merged here and is read later by getStickerImage.
            if (stickerBitmap != null) {

                binding.image.setImageBitmap(BitmapUtils.overlayBitmap(bitmap, stickerBitmap));
            } else {
                binding.image.setImageBitmap(bitmap);

            }
            // PdfFragmentCallback in mode 0 is the producing step and mode 1 receives its result,
            // the same two-step shape runTask has in setSafetyText.
            AsyncTasks.runTask(new PdfFragmentCallback(this, 0), new PdfFragmentCallback(this, 1));


        }

        /**
         * The bitmap is rendered in runTask's first step, and only the second step,
         * applySafetyBitmap, touches the view; calling this again replaces the earlier safety
         * layer.
         */
        public void setSafetyText(String safetyText) {

            AsyncTasks.runTask(() -> createSafetyBitmap(safetyText), res -> applySafetyBitmap(res));


        }

        /**
         * Loads the sticker into the sticker view and turns edit mode on; getStickerImage picks it
         * up the next time getImage runs.
         */
        public void setSticker(Bitmap sticker) {
            binding.stickerView.setBitmap(sticker);
            binding.stickerView.setInEdit(true);
        }
    }
}
