/*
 * Replaces the color child at a given position of a duotone effect, exposed as a BiConsumer whose
 * first argument is the Integer position and second the new color. A selector fixed at
 * construction picks which color list is written. Each branch casts the value to the matching
 * color type before calling the set method.
 */
package app.ooxml.bind;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTHslColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTScRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSchemeColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSystemColor;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

public final class DuotoneColorSetter implements BiConsumer {
   public final int index;
   public final CTDuotoneEffectImpl target;

   public DuotoneColorSetter(CTDuotoneEffectImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object slot, Object value) {
      int position;
      // Cases 2 to 4 write hsl, preset and sRGB colors, unlike ColorRemover where 2 to 4 mean
      // preset, sRGB and hsl, so one index does not name the same kind in both classes.
      switch (this.index) {
         case 0:
            position = ((Integer)slot).intValue();
            // A value of another color type throws ClassCastException before the target is
            // touched, leaving the element unchanged.
            CTSystemColor systemColor = (CTSystemColor)value;
            this.target.setSysClrArray(position, systemColor);
            return;
         case 1:
            position = ((Integer)slot).intValue();
            CTScRgbColor scRgbColor = (CTScRgbColor)value;
            this.target.setScrgbClrArray(position, scRgbColor);
            return;
         case 2:
            position = ((Integer)slot).intValue();
            CTHslColor hslColor = (CTHslColor)value;
            this.target.setHslClrArray(position, hslColor);
            return;
         case 3:
            position = ((Integer)slot).intValue();
            CTPresetColor presetColor = (CTPresetColor)value;
            this.target.setPrstClrArray(position, presetColor);
            return;
         case 4:
            position = ((Integer)slot).intValue();
            CTSRgbColor sRgbColor = (CTSRgbColor)value;
            this.target.setSrgbClrArray(position, sRgbColor);
            return;
         default:
            position = ((Integer)slot).intValue();
            CTSchemeColor schemeColor = (CTSchemeColor)value;
            this.target.setSchemeClrArray(position, schemeColor);
      }
   }
}
