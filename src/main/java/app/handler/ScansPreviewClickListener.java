/*
 * Click handler for the scans preview screen: kind 0 closes it, kind 1 opens OCRActivity, and any
 * other kind opens PdfPreviewActivity.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScansPreviewActivity;

import export.AppUtils;

public final class ScansPreviewClickListener implements View.OnClickListener {
    public final ScansPreviewActivity activity;
    public final int kind;

    public ScansPreviewClickListener(ScansPreviewActivity scansPreviewActivity, int i) {
        this.kind = i;
        this.activity = scansPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        ScansPreviewActivity scansPreviewActivity = this.activity;
        // Every kind other than 0 and 1, negatives included, goes to the PDF preview.
        switch (this.kind) {
            case 0:
                scansPreviewActivity.finish();
                return;
            case 1:
                // Both launches pass the current intent's extras together with the previewed
                // files, so the next screen gets the same file context.
                AppUtils.startWithExtras(scansPreviewActivity, OCRActivity.class, scansPreviewActivity.getIntent().getExtras(), scansPreviewActivity.previewFiles);
                return;
            default:
                AppUtils.startWithExtras(scansPreviewActivity, PdfPreviewActivity.class, scansPreviewActivity.getIntent().getExtras(), scansPreviewActivity.previewFiles);
                return;
        }
    }
}
