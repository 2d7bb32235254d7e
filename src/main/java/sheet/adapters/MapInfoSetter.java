/*
 * Replaces an element of a CTMapInfoImpl by position through a raw BiConsumer of (Integer index,
 * element): mode 0 stores a CTSchema into the schema list, any other mode stores a CTMap into the
 * map list.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSetter implements BiConsumer {

    public final int mode;
    public final CTMapInfoImpl target;

    public MapInfoSetter(CTMapInfoImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object t) {
        switch (mode) {
            case 0:
                target.setSchemaArray((int) i, (CTSchema) t);
                // Without this return the switch would fall into default and also try to cast the
                // schema to CTMap, throwing ClassCastException.
                return;
            default:
                target.setMapArray((int) i, (CTMap) t);
        }
    }

}
