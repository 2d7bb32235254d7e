/*
 * Holds a dash array read from a PDF array and writes it back as the two-part form of a dash array
 * plus a phase, with the phase fixed at 0.
 */
package pdfobject;

import java.util.Arrays;

import n6.PdfArray;
import n6.PdfFloat;
import n6.PdfInteger;
import n6.PdfObject;

import s6.PdfObjectHolder;

public final class LineDashPattern implements PdfObjectHolder {
    public final float[] dashArray;

    public LineDashPattern(PdfArray array) {
        dashArray = array.toFloatArray();
    }

    @Override
    public final PdfObject getPdfObject() {
        PdfArray array = new PdfArray();
        PdfArray pattern = new PdfArray();

        pattern.items.clear();
        for (float w : dashArray) {
            pattern.add(new PdfFloat(w));
        }

        array.add(pattern);
        // For example, a dashArray of {3, 2} is written as [[3.0 2.0] 0].
        array.add(PdfInteger.valueOf(0));
        return array;
    }

    @Override
    public final String toString() {
        return "PDLineDashPattern{" + "array=" + Arrays.toString(dashArray) + ", phase=0}";
    }
}
