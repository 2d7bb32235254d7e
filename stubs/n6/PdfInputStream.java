package n6;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import o6.FilterResult;

/** Stand-in for com.tom_roush.pdfbox.cos.COSInputStream: the decoded data and the results of its filters. */
public class PdfInputStream implements Closeable {
    public final List<FilterResult> results = new ArrayList<>();

    /**
     * Closing does nothing in this stub, whereas the PDFBox input stream closes the stream it
     * decodes.
     */
    @Override
    public void close() {
    }
}
