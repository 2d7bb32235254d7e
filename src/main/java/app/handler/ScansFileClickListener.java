/*
 * Handles ScansFileActivity clicks by action code. 0 closes the screen, 1 opens OCR and 2 a PDF
 * preview with the current fileModel, 3 opens the current filter's pages under the title, 4
 * exports them, and any other code saves the record.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScansFileActivity;

import export.AppUtils;
import task.AsyncTasks;

public final class ScansFileClickListener implements View.OnClickListener{
    public final ScansFileActivity activity;
    public final int action;

    public ScansFileClickListener(ScansFileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){

            case 0:
                activity.finish();
                return;

            case 1:
                AppUtils.openActivity(activity, OCRActivity.class, activity.fileModel);
                return;
            case 2:
                AppUtils.openActivityAnimated(activity, PdfPreviewActivity.class, activity.fileModel);
                return;

            case 3:
                AppUtils.openFile(activity, activity.fileModel.getFilter().getFilePath(), activity.fileModel.getTitleName());
                return;
            case 4:
                activity.loadingDialog.show("导出中...");
                // The export runs through ScansFileExportTask: its run exports the current
                // filter's pages under the title, and its onResult shares the file and closes this
                // loading dialog.
                AsyncTasks.runExportTask(new ScansFileExportTask(activity),new ScansFileExportTask(activity));
                return;
            default:
                activity.saveRecord();
        }
    }

}
