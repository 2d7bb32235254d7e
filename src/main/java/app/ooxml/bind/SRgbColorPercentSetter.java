/*
 * Writes a percentage value into one transform entry of the wrapped sRGB color, replacing the
 * element already at the given index. The mode fixes both the transform kind and the percentage
 * type the value is cast to, so a value of the wrong type fails with ClassCastException before any
 * setter runs. Its mode numbers form their own table: 2 means green offset here but gamma in the
 * sRGB remover, so callers cannot share mode values between the two.
 */
package app.ooxml.bind;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

// Sets one percentage transform of the captured sRGB color at the given index, chosen by mode.
public final class SRgbColorPercentSetter implements BiConsumer {
    public final int mode;
    public final CTSRgbColorImpl target;
    public SRgbColorPercentSetter(final CTSRgbColorImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public void accept(final Object i, final Object v) {
        // The index is unboxed first, so a null index fails with NullPointerException even when
        // the value is fine.
        final int index = ((Integer) i).intValue();
        // Each case returns at once, so exactly one setter runs per call.
        switch (mode) {
        // Hue mod and alpha mod take a positive percentage; alpha, tint and shade take a positive
        // fixed percentage; alpha offset takes a fixed percentage; every other mode takes a plain
        // percentage.
        case 0: { final CTPositivePercentage value = (CTPositivePercentage) v; target.setHueModArray(index, value); return; }
        case 1: { final CTPercentage value = (CTPercentage) v; target.setBlueOffArray(index, value); return; }
        case 2: { final CTPercentage value = (CTPercentage) v; target.setGreenOffArray(index, value); return; }
        case 3: { final CTPercentage value = (CTPercentage) v; target.setRedArray(index, value); return; }
        case 4: { final CTPercentage value = (CTPercentage) v; target.setLumOffArray(index, value); return; }
        case 5: { final CTPercentage value = (CTPercentage) v; target.setBlueArray(index, value); return; }
        case 6: { final CTPercentage value = (CTPercentage) v; target.setSatModArray(index, value); return; }
        case 7: { final CTPercentage value = (CTPercentage) v; target.setGreenArray(index, value); return; }
        case 8: { final CTPercentage value = (CTPercentage) v; target.setLumModArray(index, value); return; }
        case 9: { final CTPositivePercentage value = (CTPositivePercentage) v; target.setAlphaModArray(index, value); return; }
        case 10: { final CTPercentage value = (CTPercentage) v; target.setBlueModArray(index, value); return; }
        case 11: { final CTPercentage value = (CTPercentage) v; target.setGreenModArray(index, value); return; }
        case 12: { final CTPercentage value = (CTPercentage) v; target.setSatArray(index, value); return; }
        case 13: { final CTPercentage value = (CTPercentage) v; target.setLumArray(index, value); return; }
        case 14: { final CTPositiveFixedPercentage value = (CTPositiveFixedPercentage) v; target.setAlphaArray(index, value); return; }
        case 15: { final CTPositiveFixedPercentage value = (CTPositiveFixedPercentage) v; target.setTintArray(index, value); return; }
        case 16: { final CTFixedPercentage value = (CTFixedPercentage) v; target.setAlphaOffArray(index, value); return; }
        case 17: { final CTPositiveFixedPercentage value = (CTPositiveFixedPercentage) v; target.setShadeArray(index, value); return; }
        case 18: { final CTPercentage value = (CTPercentage) v; target.setRedModArray(index, value); return; }
        case 19: { final CTPercentage value = (CTPercentage) v; target.setSatOffArray(index, value); return; }
        // Mode 20 and any unlisted mode, such as 21 or -1, set the red offset.
        default: { final CTPercentage value = (CTPercentage) v; target.setRedOffArray(index, value); return; }
        }
    }
}
