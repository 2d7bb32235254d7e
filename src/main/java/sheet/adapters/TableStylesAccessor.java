/*
 * Wraps a CTTableStylesImpl as a raw Function over an Integer index, reading the table style there
 * in mode 0 and inserting one in any other mode; ElementRemover mode 23 removes from it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

public final class TableStylesAccessor implements Function {

    public final int mode;
    public final CTTableStylesImpl target;

    public TableStylesAccessor(CTTableStylesImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                return target.getTableStyleArray((int) i);
            default:
                return target.insertNewTableStyle((int) i);
        }
    }

}
