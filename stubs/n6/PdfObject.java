package n6;

/** Stand-in for com.tom_roush.pdfbox.cos.COSBase. */
public abstract class PdfObject {
}
