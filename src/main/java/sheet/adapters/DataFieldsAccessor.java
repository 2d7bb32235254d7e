/*
 * Wraps a CTDataFieldsImpl as a raw Function over an Integer index; mode 0 reads the data field at
 * that index and every other mode inserts a new data field there.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;

public final class DataFieldsAccessor implements Function {

    public final int mode;
    public final CTDataFieldsImpl target;

    public DataFieldsAccessor(CTDataFieldsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Negative modes also land in default, so they insert rather than read.
        switch (mode) {
            case 0:
                return target.getDataFieldArray((int) i);
            default:
                return target.insertNewDataField((int) i);
        }
    }

}
