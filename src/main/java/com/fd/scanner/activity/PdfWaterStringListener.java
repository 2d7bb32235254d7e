package com.fd.scanner.activity;

import java.util.List;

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
        int defaultValue = PdfPreviewActivity.DEFAULT_VALUE;
        PdfPreviewActivity activity = this.activity;
        activity.fileModel.setWaterString(newValue);
        // pageItems is cast unchecked. Any element that is not a PDFFragment throws
        // ClassCastException here.
        for (PdfPreviewActivity.PDFFragment f : (List<PdfPreviewActivity.PDFFragment>) activity.pageItems) {
            f.setSafetyText(newValue);
        }
    }
}
