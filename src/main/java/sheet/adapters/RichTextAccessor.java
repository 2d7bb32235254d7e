/*
 * Gives indexed access to both lists of a CTRstImpl through one raw Function: modes 0 and 1 get or
 * insert an rPh element, mode 2 gets an r element and any other mode inserts one.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RichTextAccessor implements Function {

    public final int mode;
    public final CTRstImpl target;

    public RichTextAccessor(CTRstImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // These mode numbers differ from RichTextRemover, RichTextSetter and RichTextSizeSupplier,
        // where 0 alone means rPh and everything else means r.
        switch (mode) {
            case 0:
                return target.getRPhArray((int) i);
            case 1:
                return target.insertNewRPh((int) i);
            case 2:
                return target.getRArray((int) i);
            default:
                return target.insertNewR((int) i);
        }
    }

}
