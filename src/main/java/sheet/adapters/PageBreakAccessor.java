/*
 * Reads or inserts a break entry of a page-break element by position: mode 0 reads the existing
 * break, and every other mode inserts a new break at that position and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl#getBrkArray(int)}
 * <li>{@link org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl#insertNewBrk(int)}
 * </ul>
 */
public final class PageBreakAccessor implements Function {
    public final int                mode;
    public final CTPageBreakImpl target;

    public PageBreakAccessor(final CTPageBreakImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // The cast and the unboxing reject anything but a non-null Integer.
        int index = (Integer) o;
        return mode == 0
            ? target.getBrkArray(index)
            : target.insertNewBrk(index);
    }
}
