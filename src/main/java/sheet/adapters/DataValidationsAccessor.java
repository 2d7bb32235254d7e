/*
 * Adapts a CTDataValidationsImpl's validation list to a raw Function: given an Integer index, mode
 * 0 returns the validation there and any other mode inserts a new one at it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

public final class DataValidationsAccessor implements Function {

    public final int mode;
    public final CTDataValidationsImpl target;

    public DataValidationsAccessor(CTDataValidationsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Because the raw Function returns Object, callers must cast the result to the bean type
        // themselves.
        switch (mode) {
            case 0:
                return target.getDataValidationArray((int) i);
            default:
                return target.insertNewDataValidation((int) i);
        }
    }

}
