/*
 * Maps a boxed index to one element of the wrapped fill list; the fixed mode picks the fill kind
 * and whether an existing element is read or a new one is inserted there.
 */
package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

// Gets or inserts one kind of background fill at the given index, chosen by mode.
public final class BackgroundFillStyleAccessor implements Function {
    public final int mode;
    public final CTBackgroundFillStyleListImpl target;
    public BackgroundFillStyleAccessor(final CTBackgroundFillStyleListImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object apply(final Object value) {
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: return target.getBlipFillArray(index);
        case 1: return target.getNoFillArray(index);
        case 2: return target.insertNewNoFill(index);
        case 3: return target.getGradFillArray(index);
        case 4: return target.insertNewGradFill(index);
        case 5: return target.getPattFillArray(index);
        case 6: return target.insertNewPattFill(index);
        case 7: return target.getSolidFillArray(index);
        case 8: return target.insertNewSolidFill(index);
        // Read and insert modes for one kind are not always adjacent: blip fill reads with 0 but
        // inserts with 9, and group fill reads with 10 while any unlisted mode inserts it.
        case 9: return target.insertNewBlipFill(index);
        case 10: return target.getGrpFillArray(index);
        default: return target.insertNewGrpFill(index);
        }
    }
}
