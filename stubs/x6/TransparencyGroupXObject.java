package x6;

import n6.PdfStream;

import pdfobject.PdfFormXObject;

/** Stand-in for com.tom_roush.pdfbox.pdmodel.graphics.form.PDTransparencyGroup. */
public class TransparencyGroupXObject extends PdfFormXObject {
    public TransparencyGroupXObject(PdfStream stream) {
        super(stream);
    }
}
