/*
 * Maps an integer position to a calc-chain entry: with mode 0, apply returns the existing entry;
 * otherwise it inserts a new entry at that position and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTCalcChainImpl#getCArray(int)}
 * <li>{@link CTCalcChainImpl#insertNewC(int)}
 * </ul>
 */
public final class CalcChainArrayAccessor implements Function {
    public final int               mode;
    public final CTCalcChainImpl target;

    public CalcChainArrayAccessor(final CTCalcChainImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // The cast and the unboxing reject non-Integer and null input.
        int index = (Integer) o;
        return mode == 0
            ? target.getCArray(index)
            : target.insertNewC(index);
    }
}
