package n6;

/** Stand-in for com.tom_roush.pdfbox.cos.COSInteger. */
public final class PdfInteger extends PdfObject {
    public final long value;

    private PdfInteger(long value) {
        this.value = value;
    }

    /**
     * This stub always builds a new object, whereas PDFBox reuses cached instances for small
     * values.
     */
    public static PdfInteger valueOf(long value) {
        return new PdfInteger(value);
    }
}
