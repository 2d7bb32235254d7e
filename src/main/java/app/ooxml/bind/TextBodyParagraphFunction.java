/*
 * Reads or inserts a paragraph of a text body at a given position: selector 0 returns the
 * paragraph already there, and any other selector inserts a new one at that position and returns
 * it.
 */
package app.ooxml.bind;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;

public final class TextBodyParagraphFunction implements Function {
   public final CTTextBodyImpl target;
   public final int index;

   public TextBodyParagraphFunction(CTTextBodyImpl target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object apply(Object slot) {
      Object result;
      switch (this.index) {
         case 0:
            result = this.target.getPArray(((Integer)slot).intValue());
            break;
         default:
            result = this.target.insertNewP(((Integer)slot).intValue());
      }

      return result;
   }
}
