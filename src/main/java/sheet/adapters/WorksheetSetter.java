/*
 * Replaces an element at a position in a CTWorksheetImpl through a raw BiConsumer of (Integer
 * index, element): mode 0 writes a CTCols into the cols list, any other mode writes a
 * CTConditionalFormatting into conditionalFormatting.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSetter implements BiConsumer {

    public final int mode;
    public final CTWorksheetImpl target;

    public WorksheetSetter(CTWorksheetImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object t) {
        // Both arguments are cast before the bean is called, so a wrong element type throws
        // ClassCastException and leaves the worksheet unchanged.
        switch (mode) {
            case 0:
                target.setColsArray((int) i, (CTCols) t);
                return;
            default:
                target.setConditionalFormattingArray((int) i, (CTConditionalFormatting) t);
        }
    }

}
