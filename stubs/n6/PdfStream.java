package n6;

/** Stand-in for com.tom_roush.pdfbox.cos.COSStream: a dictionary with (here no) stream data. */
public class PdfStream extends PdfDictionary {
}
