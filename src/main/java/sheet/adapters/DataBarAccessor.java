/*
 * Exposes a CTDataBarImpl's cfvo list as a raw Function keyed by Integer index, getting the entry
 * in mode 0 and inserting a new one in any other mode.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;

public final class DataBarAccessor implements Function {

    public final int mode;
    public final CTDataBarImpl target;

    public DataBarAccessor(CTDataBarImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                // Casting an Object to int unboxes an Integer; a Long or Short argument is not
                // widened and throws ClassCastException.
                return target.getCfvoArray((int) i);
            default:
                return target.insertNewCfvo((int) i);
        }
    }

}
