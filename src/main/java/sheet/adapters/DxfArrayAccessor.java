/*
 * Turns a position into a dxf of a dxfs element: mode 0 fetches the existing one, and any other
 * value inserts a fresh dxf at that position.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTDxfsImpl#getDxfArray(int)}
 * <li>{@link CTDxfsImpl#insertNewDxf(int)}
 * </ul>
 */
public final class DxfArrayAccessor implements Function {
    public final int               mode;
    public final CTDxfsImpl target;

    public DxfArrayAccessor(final CTDxfsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Input must be a non-null Integer.
        int index = (Integer) o;
        return mode == 0
            ? target.getDxfArray(index)
            : target.insertNewDxf(index);
    }
}
