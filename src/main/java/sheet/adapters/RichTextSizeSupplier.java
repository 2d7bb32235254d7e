/*
 * Reports the length of one of a CTRstImpl's lists as a raw Supplier, the rPh count in mode 0 and
 * the r count otherwise, boxed as an Integer.
 */
package sheet.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RichTextSizeSupplier implements Supplier {

    public final int mode;
    public final CTRstImpl target;

    public RichTextSizeSupplier(CTRstImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each get re-reads the bean, so the count tracks inserts and removals made in between.
        switch (mode) {
            case 0:
                return target.sizeOfRPhArray();
            default:
                return target.sizeOfRArray();
        }
    }

}
