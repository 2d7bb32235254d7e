/*
 * Handles the clicks of an OCR result screen, with the action code choosing close, copy,
 * translate, export, share, save, paging back, or paging forward by default. Translate, share,
 * save and export take the text from the editable valueInput field, while copy reads
 * viewModel.title. Export runs through OcrExportCallback with loadingDialog shown until it
 * finishes.
 */
package app.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import task.AsyncTasks;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.TranslateActivity;
import export.AppUtils;

public final class OcrClickListener implements View.OnClickListener {
  
  public final OCRActivity activity;
  
  public final int action;
  
  public OcrClickListener(OCRActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    OCRActivity ocractivity = activity;
    switch (action) {
      case 0: {
        ocractivity.finish();
        break;
      }
      case 1: {
        ClipboardManager cm = (ClipboardManager) ocractivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
          // A null title becomes an empty clip rather than a failure, and the toast is shown
          // whenever a clipboard service exists.
          cm.setPrimaryClip(ClipData.newPlainText(null, ocractivity.viewModel.title.getValue() != null ? ocractivity.viewModel.title.getValue() : ""));
          Toast.makeText(ocractivity, "已复制", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 2: {
        // The edited text is written into fileModel before fileModel is passed to
        // TranslateActivity, so the next screen receives the current input.
        ocractivity.fileModel.setValue(ocractivity.binding.valueInput.getText().toString());
        AppUtils.startActivity(ocractivity, TranslateActivity.class,ocractivity.fileModel);
        break;
      }
      case 3:
        ocractivity.loadingDialog.show("导出中...");
        // Separate instances act as the task and as the callback, both bound to this activity.
        AsyncTasks.execute(new OcrExportCallback(ocractivity), new OcrExportCallback(ocractivity));
        break;
      case 4: {
        String text = ocractivity.binding.valueInput.getText().toString();
        if (text != null) {
          AppUtils.shareFile(ocractivity, text, ocractivity.filePaths, ocractivity.fileModel.getTitleName());
        }
        break;
      }
      case 5: {
        // fileModel is updated with the input text before saveRecord is called, so the saved model
        // carries the current edit.
        ocractivity.fileModel.setValue(ocractivity.binding.valueInput.getText().toString());
        ocractivity.saveRecord();
        break;
      }
      case 6: {
        // Paging is limited to 0 to fragments.size() - 1, so clicks at either end do nothing;
        // false turns off the scroll animation.
        int currentPos = ocractivity.binding.viewPager.getCurrentItem();
        if (currentPos > 0){
          ocractivity.binding.viewPager.setCurrentItem(currentPos - 1, false);
        }
        break;
      }
      default: {
        int currentPos = ocractivity.binding.viewPager.getCurrentItem();
        if (currentPos < ocractivity.fragments.size() - 1){
          ocractivity.binding.viewPager.setCurrentItem(currentPos + 1, false);
        }
        break;
      }
    }
  }
}
