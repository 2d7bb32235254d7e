package o6;

import n6.PdfDictionary;

/** Stand-in for com.tom_roush.pdfbox.filter.DecodeResult: the parameters a filter found. */
public final class FilterResult {
    public static final FilterResult DEFAULT = new FilterResult(new PdfDictionary());

    public final PdfDictionary parameters;

    public FilterResult(PdfDictionary parameters) {
        this.parameters = parameters;
    }
}
