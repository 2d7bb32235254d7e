/*
 * Fetches or inserts a cell of an external row by position: mode 0 fetches, and any other mode
 * inserts a new cell there and hands it back.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTExternalRowImpl#getCellArray(int)}
 * <li>{@link CTExternalRowImpl#insertNewCell(int)}
 * </ul>
 */
public final class ExternalRowCellAccessor implements Function {
    public final int                    mode;
    public final CTExternalRowImpl target;

    public ExternalRowCellAccessor(final CTExternalRowImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // A non-Integer argument fails this cast, and null fails on unboxing.
        int index = (Integer) o;
        return mode == 0
            ? target.getCellArray(index)
            : target.insertNewCell(index);
    }
}
