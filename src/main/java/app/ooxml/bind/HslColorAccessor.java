/*
 * Turns a boxed index into one transform element of the wrapped HSL color; the fixed mode picks
 * the transform kind and whether to read an existing entry or insert a new one. An insert at index
 * i puts the new element at position i among elements of that kind, so entries that were at i and
 * after move up one index.
 */
package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

// Gets or inserts one color transform of the captured HSL color at the given index, chosen by mode.
public final class HslColorAccessor implements Function {
    public final int mode;
    public final CTHslColorImpl target;
    public HslColorAccessor(final CTHslColorImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object apply(final Object value) {
        // A null index throws NullPointerException while unboxing, before any mode is checked.
        final int index = ((Integer) value).intValue();
        switch (mode) {
        case 0: return target.getHueModArray(index);
        case 1: return target.insertNewHueMod(index);
        case 2: return target.getGreenModArray(index);
        case 3: return target.insertNewGreenMod(index);
        case 4: return target.getInvArray(index);
        case 5: return target.insertNewInv(index);
        case 6: return target.getBlueArray(index);
        case 7: return target.insertNewBlue(index);
        case 8: return target.getCompArray(index);
        case 9: return target.getTintArray(index);
        case 10: return target.insertNewTint(index);
        case 11: return target.getGammaArray(index);
        case 12: return target.insertNewGamma(index);
        case 13: return target.getBlueOffArray(index);
        case 14: return target.insertNewBlueOff(index);
        case 15: return target.getLumOffArray(index);
        case 16: return target.insertNewLumOff(index);
        // Complement is the one kind whose read and insert modes are far apart: 8 reads it and 17
        // inserts it. Lum is inserted under any unlisted mode, such as 25.
        case 17: return target.insertNewComp(index);
        case 18: return target.getAlphaArray(index);
        case 19: return target.insertNewAlpha(index);
        case 20: return target.getSatOffArray(index);
        case 21: return target.insertNewSatOff(index);
        case 22: return target.getRedArray(index);
        case 23: return target.insertNewRed(index);
        case 24: return target.getLumArray(index);
        default: return target.insertNewLum(index);
        }
    }
}
