package r6;

import java.io.IOException;

import n6.PdfInputStream;
import n6.PdfStream;

/** Stand-in for com.tom_roush.pdfbox.pdmodel.common.PDStream: wraps a stream; openStream gives its (empty) decoded data. */
public class PdfStreamWrapper {
    public final PdfStream stream;

    public PdfStreamWrapper(PdfStream stream) {
        this.stream = stream;
    }

    /**
     * This stub gives an empty stream with no filter results, whereas PDFBox decodes the stream's
     * data.
     */
    public PdfInputStream openStream() throws IOException {
        return new PdfInputStream();
    }
}
