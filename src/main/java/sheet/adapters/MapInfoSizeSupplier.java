/*
 * Reports a count from an XML map-info element: mode 0 gives the number of schema children and any
 * other mode the number of map children, returned as a boxed Integer and read fresh on each get.
 */
package sheet.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTMapInfoImpl#sizeOfSchemaArray()}
 * <li>{@link CTMapInfoImpl#sizeOfMapArray()}
 * </ul>
 */
public final class MapInfoSizeSupplier implements Supplier {
    public final int               mode;
    public final CTMapInfoImpl target;

    public MapInfoSizeSupplier(final CTMapInfoImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        return mode == 0
            ? target.sizeOfSchemaArray()
            : target.sizeOfMapArray();
    }
}
