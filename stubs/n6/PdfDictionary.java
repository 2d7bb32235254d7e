package n6;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for com.tom_roush.pdfbox.cos.COSDictionary. */
public class PdfDictionary extends PdfObject {
    public final Map<PdfName, PdfObject> entries = new LinkedHashMap<>();

    public PdfObject getItem(PdfName key) {
        return entries.get(key);
    }

    public PdfObject getValue(PdfName key) {
        return entries.get(key);
    }

    /** The value under the key when it is a dictionary, else null. */
    public PdfDictionary getDictionary(PdfName key) {
        PdfObject value = entries.get(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public void setName(PdfName key, String name) {
        entries.put(key, new PdfName(name));
    }

    /** The text of the name under the key, or null when it is not a name. */
    public String getNameAsString(PdfName key) {
        PdfObject value = entries.get(key);
        return value instanceof PdfName ? ((PdfName) value).name : null;
    }

    public void addAll(PdfDictionary other) {
        if (other != null) {
            entries.putAll(other.entries);
        }
    }
}
