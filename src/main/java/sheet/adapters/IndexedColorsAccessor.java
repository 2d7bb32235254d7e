/*
 * Exposes a CTIndexedColorsImpl's rgbColor list as a raw Function over an Integer index: mode 0
 * reads the color there, any other mode inserts a new color, and ElementRemover mode 0 removes
 * from the same list.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;

public final class IndexedColorsAccessor implements Function {

    public final int mode;
    public final CTIndexedColorsImpl target;

    public IndexedColorsAccessor(CTIndexedColorsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        switch (mode) {
            case 0:
                return target.getRgbColorArray((int) i);
            default:
                return target.insertNewRgbColor((int) i);
        }
    }

}
