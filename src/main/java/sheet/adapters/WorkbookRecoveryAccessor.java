/*
 * Exposes a CTWorkbookImpl's fileRecoveryPr list as a raw Function keyed by Integer index: mode 0
 * gets the entry, every other mode inserts a new one, and ElementRemover mode 24 removes entries.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class WorkbookRecoveryAccessor implements Function {

    public final int mode;
    public final CTWorkbookImpl target;

    public WorkbookRecoveryAccessor(CTWorkbookImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                return target.getFileRecoveryPrArray((int) i);
            default:
                return target.insertNewFileRecoveryPr((int) i);
        }
    }

}
