package n6;

/** Stand-in for com.tom_roush.pdfbox.cos.COSName: a name; two names are equal when their text is. */
public final class PdfName extends PdfObject {
    public static final PdfName TYPE = new PdfName("Type");
    public static final PdfName SUBTYPE = new PdfName("Subtype");
    public static final PdfName XOBJECT = new PdfName("XObject");
    public static final PdfName FORM = new PdfName("Form");
    public static final PdfName IMAGE = new PdfName("Image");
    public static final PdfName POSTSCRIPT = new PdfName("PS");
    public static final PdfName FILTER = new PdfName("Filter");
    public static final PdfName JPX_DECODE = new PdfName("JPXDecode");
    public static final PdfName WIDTH = new PdfName("Width");
    public static final PdfName HEIGHT = new PdfName("Height");
    public static final PdfName BITS_PER_COMPONENT = new PdfName("BitsPerComponent");
    public static final PdfName GROUP = new PdfName("Group");
    public static final PdfName TRANSPARENCY = new PdfName("Transparency");
    public static final PdfName S = new PdfName("S");

    public final String name;

    public PdfName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfName && ((PdfName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "COSName{" + name + "}";
    }
}
