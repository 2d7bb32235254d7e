package n6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for com.tom_roush.pdfbox.cos.COSArray. */
public class PdfArray extends PdfObject {
    public final List<PdfObject> items = new ArrayList<>();

    public void add(PdfObject object) {
        items.add(object);
    }

    /** The numbers of the array; other items count as 0. */
    public float[] toFloatArray() {
        float[] values = new float[items.size()];
        for (int i = 0; i < values.length; i++) {
            PdfObject item = items.get(i);
            if (item instanceof PdfFloat) {
                values[i] = ((PdfFloat) item).value;
            } else if (item instanceof PdfInteger) {
                values[i] = ((PdfInteger) item).value;
            }
        }
        return values;
    }
}
