/*
 * Exports the screen's recognized text to a file in the background, then dismisses the loading
 * dialog and opens that file. The File that run returns is what onResult receives, so the cast
 * there depends on what exportFile returns.
 */
package app.handler;

import task.BackgroundTask;
import task.Callback;
import com.fd.scanner.activity.HardActivity;
import export.AppUtils;

import java.io.File;
import java.io.IOException;

public final class HardExportCallback implements BackgroundTask, Callback {
  
  public final HardActivity activity;
  
  public HardExportCallback(HardActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResult(Object result) {
    File file = (File) result;
    HardActivity hardActivity = activity;
    hardActivity.loadingDialog.dismiss();
    AppUtils.openFile(hardActivity, file);
  }
  
  @Override
  public Object run() throws IOException {
    return AppUtils.exportFile(activity, activity.viewModel.title.getValue(), activity.fileModel.getTitleName());
  }
}
