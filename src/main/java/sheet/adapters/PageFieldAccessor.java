/*
 * Fetches the page field at a position of a page-fields element when mode is 0; otherwise it
 * inserts a new page field there and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTPageFieldsImpl#getPageFieldArray(int i)}
 * <li>{@link CTPageFieldsImpl#insertNewPageField(int i)}
 * </ul>
 */
public final class PageFieldAccessor implements Function {
    public final int                    mode;
    public final CTPageFieldsImpl target;

    public PageFieldAccessor(final CTPageFieldsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // A null or non-Integer argument throws before the target is touched.
        int index = (Integer) o;
        return mode == 0
            ? target.getPageFieldArray(index)
            : target.insertNewPageField(index);
    }
}
