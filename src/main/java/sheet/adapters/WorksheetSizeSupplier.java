/*
 * Returns, as a boxed Integer from a raw Supplier, the current count of a CTWorksheetImpl's cols
 * elements in mode 0 or of its conditionalFormatting elements in any other mode.
 */
package sheet.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSizeSupplier implements Supplier {

    public final int mode;
    public final CTWorksheetImpl target;

    public WorksheetSizeSupplier(CTWorksheetImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each get asks the bean afresh, so no count is cached between calls.
        switch (mode) {
            case 0:
                return target.sizeOfColsArray();
            default:
                return target.sizeOfConditionalFormattingArray();
        }
    }

}
