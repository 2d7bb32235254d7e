/*
 * Runs without a layout: onCreate either opens the PDF or shows the failure message, then finishes
 * at once.
 */
package com.fd.scanner.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fd.scanner.dao.FileModelBean;

import java.io.File;

import export.AppUtils;

/**
 * Shows the PDF just made from a document ("file_model", its pdfPath) in the system's PDF viewer,
 * then closes.
 */
public class PdfPreviewAltActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileModelBean fileModel = (FileModelBean) getIntent().getSerializableExtra("file_model");
        String pdfPath = fileModel.getPdfPath();
        // A null or empty path counts as a failed export. finish runs in both branches, so the
        // screen never stays open.
        if (pdfPath == null || pdfPath.isEmpty()) {
            AppUtils.showMessage(this, "PDF生成失败");
        } else {
            AppUtils.openFile(this, new File(pdfPath));
        }
        finish();
    }
}
