/*
 * Pushes a new watermark string into a PdfPreviewActivity: it first stores the text on the
 * activity's file model, then hands it to each page fragment in pageItems through setSafetyText.
 */
package com.fd.scanner.activity;

import watermark.WaterStringListener;

/**
 * PDF水印变化的监听
 */
public final class PdfWaterStringListener implements WaterStringListener {
    public final PdfPreviewActivity activity;

    public PdfWaterStringListener(PdfPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWaterStringChanged(String newValue) {
        activity.fileModel.setWaterString(newValue);
        for (PdfPreviewActivity.PDFFragment f : activity.pageItems) {
            f.setSafetyText(newValue);
        }
    }
}
