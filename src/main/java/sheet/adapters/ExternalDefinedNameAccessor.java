/*
 * Gives position-based access to the defined names of an external-defined-names element: under
 * mode 0, apply returns the name at that position; under any other mode, it inserts a new name
 * there and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTExternalDefinedNamesImpl#getDefinedNameArray(int)}
 * <li>{@link CTExternalDefinedNamesImpl#insertNewDefinedName(int)}
 * </ul>
 */
public final class ExternalDefinedNameAccessor implements Function {
    public final int                            mode;
    public final CTExternalDefinedNamesImpl target;

    public ExternalDefinedNameAccessor(final CTExternalDefinedNamesImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Null or non-Integer input throws here.
        int index = (Integer) o;
        return mode == 0
            ? target.getDefinedNameArray(index)
            : target.insertNewDefinedName(index);
    }
}
