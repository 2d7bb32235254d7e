/*
 * Maps a position to an OLE object of an ole-objects element: mode 0 returns the existing object,
 * and any other mode inserts a new one at that position and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTOleObjectsImpl#getOleObjectArray(int)}
 * <li>{@link CTOleObjectsImpl#insertNewOleObject(int)}
 * </ul>
 */
public final class OleObjectAccessor implements Function {
    public final int                      mode;
    public final CTOleObjectsImpl target;

    public OleObjectAccessor(final CTOleObjectsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Input must be a non-null Integer.
        int index = (Integer) o;
        return mode == 0
            ? target.getOleObjectArray(index)
            : target.insertNewOleObject(index);
    }
}
