/*
 * Gives a CTDefinedNamesImpl's defined-name list a raw Function interface over an Integer index,
 * fetching the name there in mode 0 and inserting a new one in any other mode.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNamesAccessor implements Function {

    public final int mode;
    public final CTDefinedNamesImpl target;

    public DefinedNamesAccessor(CTDefinedNamesImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                // The index goes straight to the bean; this class does no bounds check of its own.
                return target.getDefinedNameArray((int) i);
            default:
                return target.insertNewDefinedName((int) i);
        }
    }

}
