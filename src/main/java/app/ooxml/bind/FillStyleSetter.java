/*
 * Replaces one fill child at a given position inside a background fill style list, acting as a
 * BiConsumer that takes an Integer position and the new fill properties. The selector given at
 * construction decides which of the six fill lists is written. Every call unboxes the position and
 * casts the value before delegating to the set method for that list, so a bad argument fails
 * before the list changes.
 */
package app.ooxml.bind;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGroupFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNoFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPatternFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class FillStyleSetter implements BiConsumer {
   public final CTBackgroundFillStyleListImpl target;
   /**
    * 0 selects no fill, 1 gradient, 2 blip, 3 pattern and 4 solid; any other value, including
    * negatives, writes a group fill.
    */
   public final int index;

   public FillStyleSetter(CTBackgroundFillStyleListImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object slot, Object value) {
      int position;
      switch (this.index) {
         case 0:
            // Unboxing comes first, so a null or non-Integer slot fails with an exception before
            // the value is cast or the list is touched.
            position = ((Integer)slot).intValue();
            CTNoFillProperties noFill = (CTNoFillProperties)value;
            this.target.setNoFillArray(position, noFill);
            return;
         case 1:
            position = ((Integer)slot).intValue();
            CTGradientFillProperties gradientFill = (CTGradientFillProperties)value;
            this.target.setGradFillArray(position, gradientFill);
            return;
         case 2:
            position = ((Integer)slot).intValue();
            CTBlipFillProperties blipFill = (CTBlipFillProperties)value;
            this.target.setBlipFillArray(position, blipFill);
            return;
         case 3:
            position = ((Integer)slot).intValue();
            CTPatternFillProperties patternFill = (CTPatternFillProperties)value;
            this.target.setPattFillArray(position, patternFill);
            return;
         case 4:
            position = ((Integer)slot).intValue();
            CTSolidColorFillProperties solidFill = (CTSolidColorFillProperties)value;
            // For example, selector 4 with slot Integer 1 replaces the solid fill at index 1 with
            // the given value.
            this.target.setSolidFillArray(position, solidFill);
            return;
         default:
            position = ((Integer)slot).intValue();
            CTGroupFillProperties groupFill = (CTGroupFillProperties)value;
            this.target.setGrpFillArray(position, groupFill);
      }
   }
}
