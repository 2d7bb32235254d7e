/*
 * Reports how many child elements of one kind an sRGB color element currently holds, with the kind
 * chosen by an integer selector, and hands the count out through the Supplier interface. The
 * target and the selector are fixed at construction, so each instance always queries the same
 * child list of the same element. Every call to get reads the live count at that moment instead of
 * a stored value, so the count follows later additions or removals on the element.
 */
package app.ooxml.bind;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

public final class ColorCountSupplier implements Supplier {
   public final CTSRgbColorImpl target;
   /**
    * Selects which child list is counted: 0 through 26 each map to one list, and any other value,
    * including negatives or 27 and above, falls through to the comp count.
    */
   public final int index;

   public ColorCountSupplier(CTSRgbColorImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object get() {
      // Boxed so the int from each sizeOf call can be returned as an Object; for example, index 4
      // on an element holding two lumOff children yields Integer 2, and an element with none
      // yields 0.
      Integer count;
      switch (this.index) {
         case 0:
            count = this.target.sizeOfHueModArray();
            break;
         case 1:
            count = this.target.sizeOfBlueOffArray();
            break;
         case 2:
            count = this.target.sizeOfGammaArray();
            break;
         case 3:
            count = this.target.sizeOfGreenOffArray();
            break;
         case 4:
            count = this.target.sizeOfLumOffArray();
            break;
         case 5:
            count = this.target.sizeOfBlueArray();
            break;
         case 6:
            count = this.target.sizeOfSatModArray();
            break;
         case 7:
            count = this.target.sizeOfGrayArray();
            break;
         case 8:
            count = this.target.sizeOfRedArray();
            break;
         case 9:
            count = this.target.sizeOfGreenArray();
            break;
         case 10:
            count = this.target.sizeOfLumModArray();
            break;
         case 11:
            count = this.target.sizeOfInvGammaArray();
            break;
         case 12:
            count = this.target.sizeOfAlphaModArray();
            break;
         case 13:
            count = this.target.sizeOfBlueModArray();
            break;
         case 14:
            count = this.target.sizeOfHueOffArray();
            break;
         case 15:
            count = this.target.sizeOfGreenModArray();
            break;
         case 16:
            count = this.target.sizeOfInvArray();
            break;
         case 17:
            count = this.target.sizeOfSatArray();
            break;
         case 18:
            count = this.target.sizeOfLumArray();
            break;
         case 19:
            count = this.target.sizeOfHueArray();
            break;
         case 20:
            count = this.target.sizeOfAlphaArray();
            break;
         case 21:
            count = this.target.sizeOfTintArray();
            break;
         case 22:
            count = this.target.sizeOfAlphaOffArray();
            break;
         case 23:
            count = this.target.sizeOfShadeArray();
            break;
         case 24:
            count = this.target.sizeOfRedModArray();
            break;
         case 25:
            count = this.target.sizeOfSatOffArray();
            break;
         case 26:
            count = this.target.sizeOfRedOffArray();
            break;
         // Also the branch for every out-of-range selector, so a mistyped index silently counts
         // comp children instead of failing.
         default:
            count = this.target.sizeOfCompArray();
      }

      return count;
   }
}
