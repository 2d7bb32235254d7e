/*
 * Exposes a table style's element list as a Function from an Integer index to a table-style
 * element, so callers can fetch or create elements without knowing the concrete XMLBeans type.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementMapper implements Function
{

    public final CTTableStyleImpl target;

    // 0 reads an element, anything else inserts a new one
    public final int kind;

    public TableStyleElementMapper(final CTTableStyleImpl target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object arg0)
    {
        // A null arg0 fails unboxing; the insert branch shifts the element at the index and all
        // later ones down one place.
        switch (kind)
        {
        case 0:
        {
            return target.getTableStyleElementArray((Integer) arg0);
        }
        default:
        {
            return target.insertNewTableStyleElement((Integer) arg0);
        }
        }
    }

}
