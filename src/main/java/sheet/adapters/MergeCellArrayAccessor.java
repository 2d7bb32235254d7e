/*
 * Gives the merge cell at a position of a merge-cells element for mode 0, or inserts a new merge
 * cell at that position and returns it for any other mode.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTMergeCellsImpl#getMergeCellArray(int)}
 * <li>{@link CTMergeCellsImpl#insertNewMergeCell(int)}
 * </ul>
 */
public final class MergeCellArrayAccessor implements Function {
    public final int                     mode;
    public final CTMergeCellsImpl target;

    public MergeCellArrayAccessor(final CTMergeCellsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // Requires a non-null Integer argument.
        int index = (Integer) o;
        return mode == 0
            ? target.getMergeCellArray(index)
            : target.insertNewMergeCell(index);
    }
}
