/*
 * Wraps a CTBookViewsImpl as a raw Function keyed by an Integer index, returning the workbook view
 * there when mode is 0 and otherwise inserting a new view at it.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class BookViewsAccessor implements Function {

    public final int mode;
    public final CTBookViewsImpl target;

    public BookViewsAccessor(CTBookViewsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                // The cast unboxes the argument, so null throws NullPointerException and a
                // non-Integer throws ClassCastException.
                return target.getWorkbookViewArray((int) i);
            default:
                return target.insertNewWorkbookView((int) i);
        }
    }

}
