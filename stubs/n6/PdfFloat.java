package n6;

/** Stand-in for com.tom_roush.pdfbox.cos.COSFloat. */
public final class PdfFloat extends PdfObject {
    public final float value;

    public PdfFloat(float value) {
        this.value = value;
    }
}
