/*
 * Fetches or inserts a row of an external sheet-data element by position: mode 0 fetches, and
 * every other mode inserts a new row at that position and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTExternalSheetDataImpl#getRowArray(int)}
 * <li>{@link CTExternalSheetDataImpl#insertNewRow(int)}
 * </ul>
 */
public final class ExternalSheetRowAccessor implements Function {
    public final int                         mode;
    public final CTExternalSheetDataImpl target;

    public ExternalSheetRowAccessor(final CTExternalSheetDataImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // The Object argument is cast and unboxed, so it must be a non-null Integer.
        int index = (Integer) o;
        return mode == 0
            ? target.getRowArray(index)
            : target.insertNewRow(index);
    }
}
