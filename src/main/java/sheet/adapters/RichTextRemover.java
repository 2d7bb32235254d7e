/*
 * Removes an element by Integer index from a CTRstImpl, from the rPh list in mode 0 and from the r
 * list in any other mode.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RichTextRemover implements Consumer {

    public final int mode;
    public final CTRstImpl target;

    public RichTextRemover(CTRstImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            // The return keeps mode 0 from falling through and removing an r element as well.
            case 0: target.removeRPh((int) t); return;
            default: target.removeR((int) t);
        }
    }

}
