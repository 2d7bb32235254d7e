/*
 * Turns a boxed index into a table style element of the wrapped list, reading the one there under
 * mode 0 and inserting a fresh one there under any other mode.
 */
package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;

// Gets or inserts the table style at the given index, chosen by mode.
public final class TableStyleAccessor implements Function {
    public final int mode;
    public final CTTableStyleListImpl target;
    public TableStyleAccessor(final CTTableStyleListImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object apply(final Object value) {
        // A null index throws NullPointerException while unboxing.
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: return target.getTblStyleArray(index);
        default: return target.insertNewTblStyle(index);
        }
    }
}
