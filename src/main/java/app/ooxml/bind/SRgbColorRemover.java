/*
 * Deletes one transform entry from the wrapped sRGB color, with the fixed mode naming the
 * transform kind and the boxed argument giving its position. Entries of that kind after the
 * removed one shift down by one, so a caller removing several should go from the highest index to
 * the lowest.
 */
package app.ooxml.bind;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

// Removes one color transform of the captured sRGB color at the given index, chosen by mode.
public final class SRgbColorRemover implements Consumer {
    public final int mode;
    public final CTSRgbColorImpl target;
    public SRgbColorRemover(final CTSRgbColorImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public void accept(final Object value) {
        // A null argument fails unboxing with NullPointerException, and a non-Integer fails the
        // cast, before any element is touched.
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: target.removeHueMod(index); break;
        case 1: target.removeBlueOff(index); break;
        case 2: target.removeGamma(index); break;
        case 3: target.removeGreenOff(index); break;
        case 4: target.removeLumOff(index); break;
        case 5: target.removeBlue(index); break;
        case 6: target.removeSatMod(index); break;
        case 7: target.removeGray(index); break;
        case 8: target.removeRed(index); break;
        case 9: target.removeGreen(index); break;
        case 10: target.removeLumMod(index); break;
        case 11: target.removeInvGamma(index); break;
        case 12: target.removeAlphaMod(index); break;
        case 13: target.removeBlueMod(index); break;
        case 14: target.removeInv(index); break;
        case 15: target.removeHueOff(index); break;
        case 16: target.removeGreenMod(index); break;
        case 17: target.removeSat(index); break;
        case 18: target.removeLum(index); break;
        case 19: target.removeHue(index); break;
        case 20: target.removeAlpha(index); break;
        case 21: target.removeTint(index); break;
        case 22: target.removeAlphaOff(index); break;
        case 23: target.removeShade(index); break;
        case 24: target.removeRedMod(index); break;
        case 25: target.removeComp(index); break;
        case 26: target.removeSatOff(index); break;
        // Mode 27 and every mode outside 0 to 26 remove the red offset; this numbering differs
        // from the sRGB percent setter, where red offset is mode 20.
        default: target.removeRedOff(index); break;
        }
    }
}
