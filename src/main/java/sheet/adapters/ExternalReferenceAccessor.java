/*
 * Returns the external reference at a position when mode is 0, and otherwise inserts a new
 * external reference at that position and returns it, all through a raw Function keyed by Integer.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTExternalReferencesImpl#getExternalReferenceArray(int)}
 * <li>{@link CTExternalReferencesImpl#insertNewExternalReference(int)}
 * </ul>
 */
public final class ExternalReferenceAccessor implements Function {
    /**
     * Zero selects reading; any other value selects insertion.
     */
    public final int                          mode;
    public final CTExternalReferencesImpl target;

    public ExternalReferenceAccessor(final CTExternalReferencesImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        int index = (Integer) o;
        return mode == 0
            ? target.getExternalReferenceArray(index)
            : target.insertNewExternalReference(index);
    }
}
