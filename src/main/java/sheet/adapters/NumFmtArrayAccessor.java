/*
 * Reads or inserts a number format by position in a num-fmts element: mode 0 reads, and any other
 * mode inserts a new one and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTNumFmtsImpl#getNumFmtArray(int)}
 * <li>{@link CTNumFmtsImpl#insertNewNumFmt(int)}
 * </ul>
 */
public final class NumFmtArrayAccessor implements Function {
    public final int                 mode;
    public final CTNumFmtsImpl target;

    public NumFmtArrayAccessor(final CTNumFmtsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Casting fails for non-Integer input, and null fails on unboxing.
        int index = (Integer) o;
        return mode == 0
            ? target.getNumFmtArray(index)
            : target.insertNewNumFmt(index);
    }
}
