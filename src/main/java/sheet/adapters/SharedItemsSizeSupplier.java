/*
 * Counts the children of one typed list in a shared-items element, using the same mode numbering
 * as SharedItemsRemover: 0 M, 1 S, 2 B, 3 E, 4 N, and any other value D.
 */
package sheet.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTSharedItemsImpl#sizeOfMArray()}
 * <li>{@link CTSharedItemsImpl#sizeOfSArray()}
 * <li>{@link CTSharedItemsImpl#sizeOfBArray()}
 * <li>{@link CTSharedItemsImpl#sizeOfEArray()}
 * <li>{@link CTSharedItemsImpl#sizeOfNArray()}
 * <li>{@link CTSharedItemsImpl#sizeOfDArray()}
 * </ul>
 */
public final class SharedItemsSizeSupplier implements Supplier {
    public final int               mode;
    public final CTSharedItemsImpl target;

    public SharedItemsSizeSupplier(final CTSharedItemsImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each count covers only its own list, so a size from one mode should not bound positions
        // passed to the remover under another mode; the int is boxed into the Object result.
        switch(mode) {
        case 0:  return target.sizeOfMArray();
        case 1:  return target.sizeOfSArray();
        case 2:  return target.sizeOfBArray();
        case 3:  return target.sizeOfEArray();
        case 4:  return target.sizeOfNArray();
        default: return target.sizeOfDArray();
        }
    }
}
