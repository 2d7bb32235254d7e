/*
 * Wraps a CTItemsImpl as a raw Function keyed by Integer index, reading the item in mode 0 and
 * inserting one otherwise; ElementRemover mode 1 removes from the same list.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ItemsAccessor implements Function {

    public final int mode;
    public final CTItemsImpl target;

    public ItemsAccessor(CTItemsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                return target.getItemArray((int) i);
            default:
                return target.insertNewItem((int) i);
        }
    }

}
