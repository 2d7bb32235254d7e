/*
 * Replaces one color transform child at a given position inside a scheme color element, through a
 * BiConsumer taking an Integer position and the new transform value. A selector fixed at
 * construction chooses among twenty-one transform lists. Each branch casts the value to the
 * percentage type its list requires: plain, positive, fixed, or positive fixed percentage. The
 * position is unboxed first and passed unchanged to the set method.
 */
package app.ooxml.bind;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class SchemeColorPercentSetter implements BiConsumer {
   public final CTSchemeColorImpl target;
   /**
    * Numbering is independent of ColorCountSupplier: index 4 counts lumOff there but writes redMod
    * here, and the two classes target different element types.
    */
   public final int index;

   public SchemeColorPercentSetter(CTSchemeColorImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object slot, Object value) {
      // Four typed locals are declared up front because branches reuse them; only the one matching
      // the chosen branch is assigned, and its type is the one that branch's set method accepts.
      CTPercentage percentage;
      CTPositivePercentage positivePercentage;
      CTFixedPercentage fixedPercentage;
      CTPositiveFixedPercentage positiveFixedPercentage;
      int position;
      // Selectors group by value type: 0 and 15 need CTPositivePercentage, 2 needs
      // CTFixedPercentage, 6, 9 and 18 need CTPositiveFixedPercentage, and all others, including
      // any value outside 0 to 19, which writes greenMod, need CTPercentage.
      switch (this.index) {
         case 0:
            position = ((Integer)slot).intValue();
            // A value of another percentage type throws ClassCastException here before the list
            // changes, so the selector and the value type must be chosen together.
            positivePercentage = (CTPositivePercentage)value;
            this.target.setAlphaModArray(position, positivePercentage);
            return;
         case 1:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setSatArray(position, percentage);
            return;
         case 2:
            position = ((Integer)slot).intValue();
            fixedPercentage = (CTFixedPercentage)value;
            this.target.setAlphaOffArray(position, fixedPercentage);
            return;
         case 3:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setRedOffArray(position, percentage);
            return;
         case 4:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setRedModArray(position, percentage);
            return;
         case 5:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setBlueModArray(position, percentage);
            return;
         case 6:
            position = ((Integer)slot).intValue();
            positiveFixedPercentage = (CTPositiveFixedPercentage)value;
            // For example, selector 6 with slot Integer 0 and a CTPositiveFixedPercentage replaces
            // the shade child at index 0; passing a plain CTPercentage instead fails on the cast.
            this.target.setShadeArray(position, positiveFixedPercentage);
            return;
         case 7:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setLumArray(position, percentage);
            return;
         case 8:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setBlueArray(position, percentage);
            return;
         case 9:
            position = ((Integer)slot).intValue();
            positiveFixedPercentage = (CTPositiveFixedPercentage)value;
            this.target.setAlphaArray(position, positiveFixedPercentage);
            return;
         case 10:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setBlueOffArray(position, percentage);
            return;
         case 11:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setSatModArray(position, percentage);
            return;
         case 12:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setLumModArray(position, percentage);
            return;
         case 13:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setRedArray(position, percentage);
            return;
         case 14:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setSatOffArray(position, percentage);
            return;
         case 15:
            position = ((Integer)slot).intValue();
            positivePercentage = (CTPositivePercentage)value;
            // hueMod shares the positive percentage type with alphaMod at selector 0, unlike the
            // other mod lists here, which take plain CTPercentage.
            this.target.setHueModArray(position, positivePercentage);
            return;
         case 16:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setGreenOffArray(position, percentage);
            return;
         case 17:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setLumOffArray(position, percentage);
            return;
         case 18:
            position = ((Integer)slot).intValue();
            positiveFixedPercentage = (CTPositiveFixedPercentage)value;
            this.target.setTintArray(position, positiveFixedPercentage);
            return;
         case 19:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setGreenArray(position, percentage);
            return;
         default:
            position = ((Integer)slot).intValue();
            percentage = (CTPercentage)value;
            this.target.setGreenModArray(position, percentage);
      }
   }
}
