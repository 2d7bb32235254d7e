/*
 * Removes an element by Integer index from a CTWorksheetImpl, from the cols list in mode 0 and
 * from the conditionalFormatting list in any other mode.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetRemover implements Consumer {

    public final int mode;
    public final CTWorksheetImpl target;

    public WorksheetRemover(CTWorksheetImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0:
                target.removeCols((int) t);
                // Stops mode 0 from falling through and also removing a conditional formatting at
                // the same index.
                return;
            default:
                target.removeConditionalFormatting((int) t);
        }
    }

}
