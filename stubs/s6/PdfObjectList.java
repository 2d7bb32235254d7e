package s6;

import java.util.ArrayList;

import n6.PdfDictionary;
import n6.PdfName;

/** Stand-in for com.tom_roush.pdfbox.pdmodel.common.COSArrayList: a list of one item that stands for a single dictionary value. */
public class PdfObjectList extends ArrayList<Object> {
    public final PdfDictionary dictionary;
    public final PdfName key;

    public PdfObjectList(Object actual, PdfName item, PdfDictionary dictionary, PdfName key) {
        add(actual);
        this.dictionary = dictionary;
        this.key = key;
    }
}
