package app.ooxml.bind;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;

// Removes the polar or XY adjust handle at the given index, chosen by mode.
public final class AdjustHandleRemover implements Consumer {
    public final int mode;
    public final CTAdjustHandleListImpl target;
    public AdjustHandleRemover(final CTAdjustHandleListImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public void accept(final Object value) {
        // Unboxed before the switch, so a null or non-Integer value fails whichever handle kind
        // the mode picks.
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: target.removeAhPolar(index); break;
        // Any mode other than 0, negative included, removes an XY handle.
        default: target.removeAhXY(index); break;
        }
    }
}
