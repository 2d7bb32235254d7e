/*
 * Exposes a CTAutoFilterImpl's filter columns as a raw Function over an Integer index, reading the
 * column there in mode 0 and inserting a new one in any other mode.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;

public final class AutoFilterAccessor implements Function {

    public final int mode;
    public final CTAutoFilterImpl target;

    public AutoFilterAccessor(CTAutoFilterImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Only 0 selects the getter; 1, -1 or any other value falls to insertion.
        switch (mode) {
            case 0:
                return target.getFilterColumnArray((int) i);
            default:
                return target.insertNewFilterColumn((int) i);
        }
    }

}
