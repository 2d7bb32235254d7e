/*
 * Stores a replacement element at a given position of a CTRstImpl via a raw BiConsumer of (Integer
 * index, element): mode 0 writes a CTPhoneticRun into the rPh list, any other mode writes a CTRElt
 * into the r list.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RichTextSetter implements BiConsumer {

    public final int mode;
    public final CTRstImpl target;

    public RichTextSetter(CTRstImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object t) {
        // The element cast must match the mode; passing a CTRElt in mode 0 throws
        // ClassCastException before anything is written.
        switch (mode) {
            case 0:
                target.setRPhArray((int) i, (CTPhoneticRun) t);
                return;
            default:
                target.setRArray((int) i, (CTRElt) t);
        }
    }

}
