/*
 * Reads or creates the xf at a given position of a cell-style-xfs element: mode 0 reads, and every
 * other mode, negative ones included, inserts and returns the new xf.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTCellStyleXfsImpl#getXfArray(int)}
 * <li>{@link CTCellStyleXfsImpl#insertNewXf(int)}
 * </ul>
 */
public final class CellStyleXfAccessor implements Function {
    /**
     * Only zero versus non-zero matters.
     */
    public final int                      mode;
    public final CTCellStyleXfsImpl target;

    public CellStyleXfAccessor(final CTCellStyleXfsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        int index = (Integer) o;
        return mode == 0
            ? target.getXfArray(index)
            : target.insertNewXf(index);
    }
}
