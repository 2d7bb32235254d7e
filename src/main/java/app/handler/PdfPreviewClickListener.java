/*
 * Handles the PDF preview screen's toolbar clicks: save, add a signature, set a password, set
 * watermark text, export, and close by default. Each branch either edits fileModel through a
 * dialog or hands work to PdfPreviewCallback. Export shows loadingDialog and runs a
 * PdfPreviewCallback with action 6 as the task and one with action 1 as the callback. run
 * therefore takes its file-writing branch, and onResult opens the file.
 */
package app.handler;

import android.view.View;

import app.dialog.InputDialog;
import dialog.ListDialog;
import app.model.MenuItem;
import task.AsyncTasks;
import com.fd.scanner.R;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.PdfWaterStringListener;
import callback.ActivityCallback;

import java.util.ArrayList;

public final class PdfPreviewClickListener implements View.OnClickListener {
  
  public final PdfPreviewActivity activity;
  
  public final int action;
  
  public PdfPreviewClickListener(PdfPreviewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    PdfPreviewActivity pdfpreviewactivity = activity;
    switch (action) {
      case 0: {
        // Each page's signature layer is stored with the record; PdfPreviewCallback puts it back
        // on the page when the record is reopened.
        ArrayList stickerPath = new ArrayList();
        for (PdfPreviewActivity.PDFFragment page : pdfpreviewactivity.pageItems) {
          // One path is stored per page in pager order, so entry i of stickerPath lines up with
          // page i when the pages are rebuilt.
          stickerPath.add(pdfpreviewactivity.saveBitmapToPng(page.getStickerImage()));
        }
        pdfpreviewactivity.fileModel.setStickerPath(stickerPath);
        pdfpreviewactivity.saveRecord();
        break;
      }
      case 1: {
        pdfpreviewactivity.getClass();
        ArrayList data = new ArrayList();
        // The first MenuItem arguments, 0 and 1, are the mode values that onSelected branches on.
        data.add(new MenuItem(0, R.mipmap.pdf_image,"从相册导入"));
        data.add(new MenuItem(1, R.mipmap.pdf_camera,"相机拍摄手写签名"));
        new ListDialog(pdfpreviewactivity,"PDF签名", data, new PdfPreviewCallback(pdfpreviewactivity, 5)).show();
        break;
      }
      case 2: {
        pdfpreviewactivity.getClass();
        // The dialog opens prefilled with the current password, or an empty field if none is set.
        new InputDialog(pdfpreviewactivity, new ActivityCallback(5, pdfpreviewactivity),pdfpreviewactivity.fileModel.getPassword(), "PDF加密", true).show();
        break;
      }
      case 3: {
        pdfpreviewactivity.getClass();
        // The current watermark text is prefilled, and PdfWaterStringListener receives the edited
        // value.
        new InputDialog(pdfpreviewactivity, new PdfWaterStringListener(pdfpreviewactivity),pdfpreviewactivity.fileModel.getWaterString(), "PDF防盗用", false).show();
        break;
      }
      case 4:
        pdfpreviewactivity.loadingDialog.show("导出中");
        AsyncTasks.execute(new PdfPreviewCallback(pdfpreviewactivity, 6), new PdfPreviewCallback(pdfpreviewactivity, 1));
        break;
      default: {
        pdfpreviewactivity.finish();
        break;
      }
    }
  }
}
