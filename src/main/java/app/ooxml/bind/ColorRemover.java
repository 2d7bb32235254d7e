/*
 * Removes one color child of a duotone effect at a given position, with the color kind fixed by a
 * selector at construction and the position passed to accept.
 */
package app.ooxml.bind;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

public final class ColorRemover implements Consumer {
   public final CTDuotoneEffectImpl target;
   public final int index;

   public ColorRemover(CTDuotoneEffectImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object slot) {
      // The slot must be an Integer: another type throws ClassCastException and null throws
      // NullPointerException on unboxing; selectors outside 0 to 4 remove a scheme color.
      switch (this.index) {
         case 0:
            this.target.removeSysClr(((Integer)slot).intValue());
            return;
         case 1:
            this.target.removeScrgbClr(((Integer)slot).intValue());
            return;
         case 2:
            this.target.removePrstClr(((Integer)slot).intValue());
            return;
         case 3:
            this.target.removeSrgbClr(((Integer)slot).intValue());
            return;
         case 4:
            this.target.removeHslClr(((Integer)slot).intValue());
            return;
         default:
            this.target.removeSchemeClr(((Integer)slot).intValue());
      }
   }
}
