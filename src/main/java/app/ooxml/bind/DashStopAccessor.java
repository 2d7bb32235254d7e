package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;

// Gets or inserts the dash stop at the given index, chosen by mode.
public final class DashStopAccessor implements Function {
    public final int mode;
    public final CTDashStopListImpl target;
    public DashStopAccessor(final CTDashStopListImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object apply(final Object value) {
        // Unboxed up front, so a null index fails with a NullPointerException in both modes.
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: return target.getDsArray(index);
        // Any nonzero mode, negative included, inserts rather than reads.
        default: return target.insertNewDs(index);
        }
    }
}
