/*
 * Gives indexed access to a CTBordersImpl's border list through a raw Function: mode 0 fetches the
 * border at the Integer index, every other mode inserts a fresh border there.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

public final class BordersAccessor implements Function {

    public final int mode;
    public final CTBordersImpl target;

    public BordersAccessor(CTBordersImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // mode is final and fixed at construction, so one instance always performs the same
        // operation.
        switch (mode) {
            case 0:
                return target.getBorderArray((int) i);
            default:
                return target.insertNewBorder((int) i);
        }
    }

}
