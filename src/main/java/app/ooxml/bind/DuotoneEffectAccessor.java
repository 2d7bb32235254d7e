/*
 * Turns a boxed index into one color element of the wrapped duotone effect, where the fixed mode
 * selects the color kind and whether to read an existing entry or insert a new one at that
 * position.
 */
package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

// Gets or inserts one kind of duotone color at the given index, chosen by mode.
public final class DuotoneEffectAccessor implements Function {
    public final int mode;
    public final CTDuotoneEffectImpl target;
    public DuotoneEffectAccessor(final CTDuotoneEffectImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object apply(final Object value) {
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: return target.getHslClrArray(index);
        case 1: return target.getSysClrArray(index);
        case 2: return target.insertNewSysClr(index);
        case 3: return target.getScrgbClrArray(index);
        case 4: return target.insertNewScrgbClr(index);
        case 5: return target.getPrstClrArray(index);
        case 6: return target.insertNewPrstClr(index);
        case 7: return target.getSrgbClrArray(index);
        case 8: return target.insertNewSrgbClr(index);
        // HSL color reads with 0 but inserts with 9, and scheme color reads with 10 while every
        // unlisted mode, such as 11 or -1, inserts one.
        case 9: return target.insertNewHslClr(index);
        case 10: return target.getSchemeClrArray(index);
        default: return target.insertNewSchemeClr(index);
        }
    }
}
