/*
 * Serves both child lists of a CTMapInfoImpl through one raw Function over an Integer index: modes
 * 0 and 1 get or insert a schema, mode 2 gets a map, and any other mode inserts a map.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoAccessor implements Function {

    public final int mode;
    public final CTMapInfoImpl target;

    public MapInfoAccessor(CTMapInfoImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Example: mode 3 and mode 9 both insert a map, since only 0, 1 and 2 have their own
        // cases.
        switch (mode) {
            case 0:
                return target.getSchemaArray((int) i);
            case 1:
                return target.insertNewSchema((int) i);
            case 2:
                return target.getMapArray((int) i);
            default:
                return target.insertNewMap((int) i);
        }
    }

}
