/*
 * Gives position-based access to a cache-fields element through a raw Function: mode 0 reads the
 * field at a position, and any other mode inserts a new field there and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTCacheFieldsImpl#getCacheFieldArray(int)}
 * <li>{@link CTCacheFieldsImpl#insertNewCacheField(int)}
 * </ul>
 */
public final class CacheFieldArrayAccessor implements Function {
    public final int                    mode;
    public final CTCacheFieldsImpl target;

    public CacheFieldArrayAccessor(final CTCacheFieldsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Non-Integer input fails this cast, and null fails on unboxing.
        int index = (Integer) o;
        return mode == 0
            ? target.getCacheFieldArray(index)
            : target.insertNewCacheField(index);
    }
}
