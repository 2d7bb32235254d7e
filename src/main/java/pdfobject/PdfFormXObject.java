/*
 * An XObject that defaults to the Form subtype. The other constructors let PdfXObject.parse reuse
 * it for Image and PostScript streams with an explicit subtype.
 */
package pdfobject;

import n6.PdfName;
import n6.PdfStream;

import r6.PdfStreamWrapper;

public class PdfFormXObject extends PdfXObject {
    public PdfFormXObject(PdfStream d) {
        super(d, PdfName.FORM);
    }

    public PdfFormXObject(PdfStream d, PdfName obj) {
        super(d, obj);
    }

    public PdfFormXObject(PdfStreamWrapper wrapper, PdfName obj) {
        super(wrapper, obj);
    }
}
