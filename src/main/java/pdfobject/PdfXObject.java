/*
 * Base for PDF XObjects: wraps a stream, stamps its Type as XObject and its Subtype, and returns
 * that stream as its PDF object. The static parse reads a stream's Subtype and builds the matching
 * wrapper. Images become a PdfFormXObject with the Image subtype, after missing size keys are
 * filled from a JPX decode. Forms become a TransparencyGroupXObject or a plain PdfFormXObject.
 * PostScript becomes a PdfFormXObject, and any other subtype throws.
 */
package pdfobject;

import com.bumptech.glide.PdfWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n6.PdfArray;
import n6.PdfDictionary;
import n6.PdfInputStream;
import n6.PdfName;
import n6.PdfObject;
import n6.PdfStream;

import o6.FilterResult;

import r6.PdfStreamWrapper;

import s6.PdfObjectHolder;
import s6.PdfObjectList;

import x6.TransparencyGroupXObject;

public abstract class PdfXObject implements PdfObjectHolder {
    public final PdfStreamWrapper wrapper;

    /**
     * Both constructors overwrite any existing Type and Subtype entries, so the stream always ends
     * up with the subtype passed here.
     */
    public PdfXObject(PdfStream d, PdfName subtype) {
        wrapper = new PdfStreamWrapper(d);
        d.setName(PdfName.TYPE, PdfName.XOBJECT.name);
        d.setName(PdfName.SUBTYPE, subtype.name);
    }

    public PdfXObject(PdfStreamWrapper wrapper, PdfName subtype) {
        this.wrapper = wrapper;
        PdfStream dict = (PdfStream) wrapper.stream;
        dict.setName(PdfName.TYPE, PdfName.XOBJECT.name);
        dict.setName(PdfName.SUBTYPE, subtype.name);
    }

    @Override
    public final PdfObject getPdfObject() {
        return (PdfStream) wrapper.stream;
    }

    /**
     * Returns null for a null input; a dictionary that is not a stream raises IOException.
     */
    public static PdfXObject parse(PdfDictionary iv) throws IOException {
        if (iv == null) {
            return null;
        }

        if (!(iv instanceof PdfStream)) {
            throw new IOException("Unexpected object type: " + iv.getClass().getName());
        }

        PdfStream dict = (PdfStream) iv;

        String subType = dict.getNameAsString(PdfName.SUBTYPE);

        if (PdfName.IMAGE.name.equals(subType)) {
            PdfStreamWrapper wrapper = new PdfStreamWrapper(dict);
            PdfFormXObject form = new PdfFormXObject(wrapper, PdfName.IMAGE);
            PdfName res = PdfName.FILTER;
            PdfObject resources = dict.getValue(res);

            List resList = null;
            // Filter may be one name or an array. A name becomes a list and an array is copied.
            // Any other value leaves resList null, which skips the JPX check.
            if (resources instanceof PdfName) {
                PdfName name = (PdfName) resources;
                resList = new PdfObjectList(name, name, dict, res);
            } else if (resources instanceof PdfArray) {
                PdfArray array = (PdfArray) resources;
                resList = new ArrayList(array.items);
            }

            if (resList != null && !resList.isEmpty()) {
                // when the last filter is JPX and a size key is missing, take the parameters from the decoded stream
                if (PdfName.JPX_DECODE.equals(resList.get(resList.size() - 1))) {
                    PdfName[] paintList = {PdfName.WIDTH, PdfName.HEIGHT, PdfName.BITS_PER_COMPONENT};
                    // For example, with Width present but Height missing, the stream is opened
                    // once and its parameters merged. The break keeps it from being decoded again
                    // for BitsPerComponent.
                    for (PdfName key : paintList) {
                        if (!dict.entries.containsKey(key)) {
                            PdfInputStream cs = null;

                            try {
                                cs = wrapper.openStream();
                                List<FilterResult> contentStreamList = cs.results;
                                // With no filter results, the default parameters are merged.
                                FilterResult lastResult = contentStreamList.isEmpty() ? FilterResult.DEFAULT : contentStreamList.get(contentStreamList.size() - 1);
                                dict.addAll(lastResult.parameters);
                            } finally {
                                // Runs even when openStream throws, in which case cs is still
                                // null.
                                PdfWriter.closeQuietly(cs);
                            }

                            break;
                        }
                    }
                }
            }
            return form;
        }

        if (PdfName.FORM.name.equals(subType)) {
            PdfDictionary group = dict.getDictionary(PdfName.GROUP);
            // Only a Group whose S entry is Transparency yields a transparency group; any other
            // group gives a plain form.
            if (group != null && PdfName.TRANSPARENCY.equals(group.getItem(PdfName.S))) {
                return new TransparencyGroupXObject(dict);
            }
            return new PdfFormXObject(dict);
        }

        if (PdfName.POSTSCRIPT.name.equals(subType)) {
            return new PdfFormXObject(dict, PdfName.POSTSCRIPT);
        }

        throw new IOException("Invalid XObject Subtype: " + subType);
    }
}
