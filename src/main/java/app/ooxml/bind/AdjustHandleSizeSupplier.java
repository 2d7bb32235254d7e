/*
 * Reads a live count from the wrapped handle list on each get call, so the result tracks later
 * inserts and removals.
 */
package app.ooxml.bind;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;

// Returns the number of polar or XY adjust handles, chosen by mode.
public final class AdjustHandleSizeSupplier implements Supplier {
    public final int mode;
    public final CTAdjustHandleListImpl target;
    public AdjustHandleSizeSupplier(final CTAdjustHandleListImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object get() {
        switch (mode) {
        case 0: return target.sizeOfAhPolarArray();
        // Any mode but 0, such as 1 or 7, gives the XY count.
        default: return target.sizeOfAhXYArray();
        }
    }
}
