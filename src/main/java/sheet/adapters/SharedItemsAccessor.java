/*
 * Maps mode numbers onto the get and insert methods of a CTSharedItemsImpl's n, m, s, b, e and d
 * lists through one raw Function over an Integer index, returning whatever bean the chosen call
 * yields.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function {

    public final int mode;
    public final CTSharedItemsImpl target;

    public SharedItemsAccessor(CTSharedItemsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Modes 1 to 8 alternate get then insert for m, s, b and e; n is split, with get at 0 and
        // insert at 9; d uses 10 for get and any other value for insert, so mode 11 or -1 inserts
        // a d element.
        switch (mode) {
            case 0:
                return target.getNArray((int) i);
            case 1:
                return target.getMArray((int) i);
            case 2:
                return target.insertNewM((int) i);
            case 3:
                return target.getSArray((int) i);
            case 4:
                return target.insertNewS((int) i);
            case 5:
                return target.getBArray((int) i);
            case 6:
                return target.insertNewB((int) i);
            case 7:
                return target.getEArray((int) i);
            case 8:
                return target.insertNewE((int) i);
            case 9:
                return target.insertNewN((int) i);
            case 10:
                return target.getDArray((int) i);
            default:
                return target.insertNewD((int) i);
        }
    }

}
