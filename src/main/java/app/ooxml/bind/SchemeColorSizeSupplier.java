/*
 * Reports how many entries of one transform kind the wrapped scheme color currently holds, read
 * fresh on every get so it reflects changes made after construction. For a boxed count n, valid
 * indices for reading or removing that kind run from 0 to n minus 1, and n is 0 when the color has
 * no transform of that kind.
 */
package app.ooxml.bind;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

// Returns the size of one transform array of the captured scheme color, chosen by mode.
public final class SchemeColorSizeSupplier implements Supplier {
    public final int mode;
    public final CTSchemeColorImpl target;
    public SchemeColorSizeSupplier(final CTSchemeColorImpl target, final int mode) { this.target = target; this.mode = mode; }
    @Override
    public Object get() {
        // Mode numbers here follow their own order and do not match the sRGB remover: mode 0 is
        // hue offset here but hue mod there.
        switch (mode) {
        case 0: return target.sizeOfHueOffArray();
        case 1: return target.sizeOfAlphaModArray();
        case 2: return target.sizeOfSatArray();
        case 3: return target.sizeOfAlphaOffArray();
        case 4: return target.sizeOfGammaArray();
        case 5: return target.sizeOfRedModArray();
        case 6: return target.sizeOfBlueModArray();
        case 7: return target.sizeOfShadeArray();
        case 8: return target.sizeOfRedOffArray();
        case 9: return target.sizeOfInvGammaArray();
        case 10: return target.sizeOfBlueArray();
        case 11: return target.sizeOfAlphaArray();
        case 12: return target.sizeOfBlueOffArray();
        case 13: return target.sizeOfSatModArray();
        case 14: return target.sizeOfLumModArray();
        case 15: return target.sizeOfRedArray();
        case 16: return target.sizeOfLumArray();
        case 17: return target.sizeOfInvArray();
        case 18: return target.sizeOfSatOffArray();
        case 19: return target.sizeOfHueModArray();
        case 20: return target.sizeOfGreenOffArray();
        case 21: return target.sizeOfLumOffArray();
        case 22: return target.sizeOfTintArray();
        case 23: return target.sizeOfHueArray();
        case 24: return target.sizeOfCompArray();
        case 25: return target.sizeOfGreenArray();
        case 26: return target.sizeOfGreenModArray();
        // Mode 27 and any unlisted mode, such as 28 or -1, count gray entries.
        default: return target.sizeOfGrayArray();
        }
    }
}
