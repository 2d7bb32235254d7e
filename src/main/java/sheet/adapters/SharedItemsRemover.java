/*
 * Removes one child by position from a shared-items element, with the mode picking which typed
 * list the removal targets: 0 the M list, 1 S, 2 B, 3 E, 4 N, and any other value D. These numbers
 * match SharedItemsSizeSupplier.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTSharedItemsImpl#removeM(int)}
 * <li>{@link CTSharedItemsImpl#removeS(int)}
 * <li>{@link CTSharedItemsImpl#removeB(int)}
 * <li>{@link CTSharedItemsImpl#removeE(int)}
 * <li>{@link CTSharedItemsImpl#removeN(int)}
 * <li>{@link CTSharedItemsImpl#removeD(int)}
 * </ul>
 */
public final class SharedItemsRemover implements Consumer {
    public final int               mode;
    public final CTSharedItemsImpl target;

    public SharedItemsRemover(final CTSharedItemsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // The position counts within the chosen list only, so position 0 under mode 1 removes the
        // first S item whatever items of other kinds precede it.
        int i = (Integer) o;
        switch(mode) {
        case 0:  target.removeM(i);
        return;
        case 1:  target.removeS(i);
        return;
        case 2:  target.removeB(i);
        return;
        case 3:  target.removeE(i);
        return;
        case 4:  target.removeN(i);
        return;
        default: target.removeD(i);
        return;
        }
    }
}
