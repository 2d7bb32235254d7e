package s6;

import n6.PdfObject;

/** Stand-in for com.tom_roush.pdfbox.pdmodel.common.COSObjectable. */
public interface PdfObjectHolder {
    PdfObject getPdfObject();
}
