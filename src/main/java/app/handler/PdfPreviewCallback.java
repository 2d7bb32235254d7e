/*
 * Serves the PDF preview screen as a background task, result callback, file-pick callback and menu
 * listener, with the action code choosing the branch. In run, action 0 builds one page fragment
 * per bitmap and any other action writes every page to a PDF. In onResult, action 1 opens that PDF
 * and any other action installs the pages in the pager. onSelected starts a gallery pick or camera
 * capture for a signature, and onFilesPicked sets the chosen image as the current page's sticker.
 * Both export and sticker placement read pageItems, so the page-building result must have arrived
 * first.
 */
package app.handler;

import android.graphics.Bitmap;

import dialog.SelectResultListener;
import app.model.MenuItem;
import picker.FilePickCallback;
import picker.FilePicker;
import app.result.ResultCallback;
import task.BackgroundTask;
import task.Callback;
import config.PageSize;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ListPagerAdapter;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import export.AppUtils;
import util.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfPreviewCallback implements BackgroundTask, Callback, FilePickCallback, SelectResultListener {
  
  public final PdfPreviewActivity activity;
  
  public final int action;
  
  public PdfPreviewCallback(PdfPreviewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public void onFilesPicked(ArrayList picked) {
    PdfPreviewActivity pdfpreviewactivity = activity;
    switch (action) {
      case 2: {
        // Both branches do the same: with a non-null list and a known current position, the first
        // picked path is decoded and set as the sticker of the page at viewModel.position, and a
        // null list changes nothing. Only the first picked file is used.
        if (picked!=null){
          if (pdfpreviewactivity.viewModel.position.getValue()!=null){
            // The position indexes pageItems directly, so it must lie within the page count that
            // onResult set up.
            PdfPreviewActivity.PDFFragment fragment = (PdfPreviewActivity.PDFFragment) pdfpreviewactivity.pageItems.get(pdfpreviewactivity.viewModel.position.getValue());
            fragment.setSticker(BitmapUtils.decodeFile((String) picked.get(0)));
          }
        }else {
          pdfpreviewactivity.getClass();
        }
        break;
      }
      default: {
        if (picked!=null){
          if (pdfpreviewactivity.viewModel.position.getValue()!=null){
            PdfPreviewActivity.PDFFragment fragment = (PdfPreviewActivity.PDFFragment) pdfpreviewactivity.pageItems.get(pdfpreviewactivity.viewModel.position.getValue());
            fragment.setSticker(BitmapUtils.decodeFile((String) picked.get(0)));
          }
        }else {
          pdfpreviewactivity.getClass();
        }
        break;
      }
    }
  }
  
  @Override
  public void onSelected(MenuItem item) {
    PdfPreviewActivity pdfpreviewactivity = activity;
    pdfpreviewactivity.getClass();
    // Any mode other than 0 or 1 starts nothing.
    int choice = item.mode;
    // 0: import from the gallery, 1: take a photo of the signature
    if (choice == 0) {
      // The picked files come back to a new instance with action 2, which onFilesPicked handles.
      FilePicker.pick(pdfpreviewactivity, 1, new PdfPreviewCallback(pdfpreviewactivity, 2));
    } else if (choice == 1) {
      // The camera result reaches an instance with action 3 through ResultCallback, which the
      // onFilesPicked default branch handles.
      PdfPreviewCallback signatureCallback = new PdfPreviewCallback(pdfpreviewactivity, 3);
      PictureSelector picture = new PictureSelector(pdfpreviewactivity);
      new PictureSelectionCameraModel(picture).forResult(new ResultCallback(signatureCallback, pdfpreviewactivity, 17, false));
    }
  }
  
  @Override
  public void onResult(Object data) {
    switch (action) {
      case 1: {
        File file = (File) data;
        PdfPreviewActivity pdfpreviewactivity = activity;
        pdfpreviewactivity.loadingDialog.dismiss();
        AppUtils.openFile(pdfpreviewactivity, file);
        break;
      }
      default: {
        // The default result is the page list built by run's action 0, installed after the loading
        // dialog closes.
        List pageItems = (List) data;
        PdfPreviewActivity pdfpreviewactivity = activity;
        pdfpreviewactivity.loadingDialog.dismiss();
        pdfpreviewactivity.pageItems = pageItems;
        ListPagerAdapter adapter = new ListPagerAdapter(pdfpreviewactivity.getSupportFragmentManager(), pdfpreviewactivity.pageItems);
        // The pager starts on page 0, and the page count shown comes from filePaths rather than
        // from pageItems.
        pdfpreviewactivity.viewModel.position.setValue(0);
        pdfpreviewactivity.viewModel.count.setValue(pdfpreviewactivity.filePaths.size());
        // An offscreen limit equal to the page count keeps every page alive in the pager, so pages
        // set up here are not rebuilt when the user swipes away.
        pdfpreviewactivity.binding.pager.setOffscreenPageLimit(pdfpreviewactivity.pageItems.size());
        pdfpreviewactivity.binding.pager.setAdapter(adapter);
        pdfpreviewactivity.binding.pager.addOnPageChangeListener(new DataChangeListener(pdfpreviewactivity, 3));
        for (PdfPreviewActivity.PDFFragment page : pdfpreviewactivity.pageItems) {
          // The watermark text from fileModel is applied to every page once the pager holds them.
          page.setSafetyText(pdfpreviewactivity.fileModel.getWaterString());
        }
        break;
      }
    }
  }
  
  @Override
  public Object run() {
    ArrayList pageItems;
    File file;
    List pages;
    String path;
    PdfPreviewActivity pdfpreviewactivity = activity;
    switch (action) {
      case 0: {
        pdfpreviewactivity.getClass();
        // Each page is resized to A4 width and height, so the PDF pages share one size whatever
        // the source bitmaps were.
        pageItems = new ArrayList();
        for (int i = 0; i < pdfpreviewactivity.bitmaps.size(); i++) {
          // stickerPath may be shorter than bitmaps. For example, 3 bitmaps with 2 stickerPath entries
          // give pages 0 and 1 a decoded second image and page 2 a null. Every bitmap is scaled to
          // PageSize.A4.
          if (pdfpreviewactivity.fileModel.getStickerPath() != null && pdfpreviewactivity.fileModel.getStickerPath().size() > i) {
            pageItems.add(new PdfPreviewActivity.PDFFragment(BitmapUtils.resizeBitmap((Bitmap) pdfpreviewactivity.bitmaps.get(i), PageSize.A4.getWidth(), PageSize.A4.getHeight()), BitmapUtils.decodeFile(pdfpreviewactivity.fileModel.getStickerPath().get(i)), pdfpreviewactivity.fileModel.getWaterString()));
          } else {
            pageItems.add(new PdfPreviewActivity.PDFFragment(BitmapUtils.resizeBitmap((Bitmap) pdfpreviewactivity.bitmaps.get(i), PageSize.A4.getWidth(), PageSize.A4.getHeight()), null, pdfpreviewactivity.fileModel.getWaterString()));
          }
        }
        return pageItems;
      }
      default: {
        // For a title "Report" the path is <cacheDir>/scanner/pdf/Report.pdf; mkdirs creates the
        // scanner/pdf folders on the first export.
        path = pdfpreviewactivity.getCacheDir().getPath() + "/scanner/pdf/" + pdfpreviewactivity.fileModel.getTitleName() + ".pdf";
        file = new File(path);
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
          parentFile.mkdirs();
        }
        pages = new ArrayList();
        // Page images are gathered in pager order, so the PDF keeps the on-screen page order.
        for (PdfPreviewActivity.PDFFragment page : pdfpreviewactivity.pageItems) {
          pages.add(page.getImage());
        }
        try {
          com.bumptech.glide.PdfWriter.write(file, pdfpreviewactivity.fileModel.getPassword(), pages);
        } catch (IOException e) {
          // run declares no checked exception, so a write failure is wrapped in an unchecked
          // exception and leaves run without returning a file.
          throw new RuntimeException(e);
        }
        return file;
      }
    }
  }
}
