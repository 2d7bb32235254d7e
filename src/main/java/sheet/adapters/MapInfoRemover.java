/*
 * Removes an entry by Integer index from a CTMapInfoImpl, taking it from the schema list in mode 0
 * and from the map list in any other mode.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoRemover implements Consumer {

    public final int mode;
    public final CTMapInfoImpl target;

    public MapInfoRemover(CTMapInfoImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0:
                target.removeSchema((int) t);
                // Needed so the schema case does not fall through and also remove a map at the
                // same index.
                return;
            default:
                target.removeMap((int) t);
        }
    }

}
