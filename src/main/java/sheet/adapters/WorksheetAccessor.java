/*
 * Reaches two lists of a CTWorksheetImpl, cols and conditionalFormatting, through one raw Function
 * over an Integer index: modes 0 and 1 get or insert cols, mode 2 gets a conditional formatting
 * and any other mode inserts one.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetAccessor implements Function {

    public final int mode;
    public final CTWorksheetImpl target;

    public WorksheetAccessor(CTWorksheetImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // These numbers differ from WorksheetRemover, WorksheetSetter and WorksheetSizeSupplier,
        // where mode 0 alone means cols.
        switch (mode) {
            case 0:
                return target.getColsArray((int) i);
            case 1:
                return target.insertNewCols((int) i);
            case 2:
                return target.getConditionalFormattingArray((int) i);
            default:
                return target.insertNewConditionalFormatting((int) i);
        }
    }

}
