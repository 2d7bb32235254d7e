/*
 * Turns a CTCustomWorkbookViewsImpl into a raw Function over an Integer index: in mode 0 it
 * returns the custom workbook view at that index, in any other mode it inserts a new view there
 * and returns it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class CustomWorkbookViewsAccessor implements Function {

    public final int mode;
    public final CTCustomWorkbookViewsImpl target;

    public CustomWorkbookViewsAccessor(CTCustomWorkbookViewsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // The whole choice is this switch on the final mode; the index is passed through
        // unchanged.
        switch (mode) {
            case 0:
                return target.getCustomWorkbookViewArray((int) i);
            default:
                return target.insertNewCustomWorkbookView((int) i);
        }
    }

}
