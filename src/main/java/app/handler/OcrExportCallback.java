/*
 * Exports the text in the OCR screen's input field to a file in the background, then dismisses the
 * loading dialog and opens the result. The text is read when run executes, and the File that run
 * returns is what onResult casts and opens.
 */
package app.handler;

import task.BackgroundTask;
import task.Callback;
import com.fd.scanner.activity.OCRActivity;
import export.AppUtils;

import java.io.File;
import java.io.IOException;

public final class OcrExportCallback implements BackgroundTask, Callback {
  
  public final OCRActivity activity;
  
  public OcrExportCallback(OCRActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResult(Object result) {
    File file = (File) result;
    activity.loadingDialog.dismiss();
    AppUtils.openFile(activity, file);
  }
  
  @Override
  public Object run() throws IOException {
    return AppUtils.exportFile(activity, activity.binding.valueInput.getText().toString(), activity.fileModel.getTitleName());
  }
}
