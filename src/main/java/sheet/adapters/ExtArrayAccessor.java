/*
 * Looks up or inserts an ext child of an extension-list element by position: mode 0 looks up, and
 * any other mode inserts and returns the new child.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTExtensionListImpl#getExtArray(int)}
 * <li>{@link CTExtensionListImpl#insertNewExt(int)}
 * </ul>
 */
public final class ExtArrayAccessor implements Function {
    public final int                   mode;
    public final CTExtensionListImpl target;

    public ExtArrayAccessor(final CTExtensionListImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // The argument is cast, so it must be a non-null Integer.
        int index = (Integer) o;
        return mode == 0
            ? target.getExtArray(index)
            : target.insertNewExt(index);
    }
}
