/*
 * Runs without a layout and does all of its work in onCreate.
 */
package com.fd.scanner.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fd.scanner.dao.FileModelBean;

import java.io.File;

import export.AppUtils;
import task.AsyncTasks;

/**
 * Export of a scanned document ("file_model"): its pages become one document in the background,
 * which is then handed to the system share sheet. The screen has no view of its own and closes
 * once the share sheet is up.
 */
public class TextViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileModelBean fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        // exportFile runs as the background job, and the File it returns goes to the second
        // lambda. That lambda shares the file and only then finishes, so the activity stays alive
        // until the export is done.
        AsyncTasks.execute(() -> AppUtils.exportFile(this, fileModel.getFilePaths(), fileModel.getTitleName()), (File file) -> {
            AppUtils.shareFile(this, file);
            finish();
        });
    }
}
