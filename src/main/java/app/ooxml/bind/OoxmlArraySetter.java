/*
 * Writes one keyed value into one of many OOXML containers, an HTTP connection or a map, behind a
 * single BiConsumer so callers can treat them alike. The selector and target are fixed at
 * construction and the target is held as a plain Object. Each call casts the target to the type
 * its branch expects, so a mismatched pairing fails with ClassCastException only when accept runs,
 * not when the instance is built. Most branches treat the key as an Integer list position and
 * replace the element there, while branches 2 and 3 take String keys.
 */
package app.ooxml.bind;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.function.BiConsumer;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCreationHelper;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextTabStop;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMC;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMR;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathArg;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTComment;
import org.openxmlformats.schemas.presentationml.x2006.main.CTCommentAuthor;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTExtension;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideMasterIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeCondition;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCacheField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCalcCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellWatch;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;

public final class OoxmlArraySetter implements BiConsumer {
   /**
    * Declared as Object because the branches need unrelated types; the selector dictates the real
    * type, for example index 25 requires a CTColsImpl and index 2 an HttpURLConnection.
    */
   public final Object target;
   public final int index;

   /**
    * Parameter order is index then target, the reverse of the other setters in this package, which
    * take the target first.
    */
   public OoxmlArraySetter(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void accept(Object key, Object value) {
      // Selectors 0 to 28 each name one container; any other value, including negatives, is
      // handled as a spreadsheet custom property list by the default branch.
      switch (this.index) {
         case 0: {
            // The key is unboxed, then the value is cast, then the target is cast in the call, so
            // a wrong key type is reported before a wrong value or target type.
            int position = ((Integer)key).intValue();
            CTTextParagraph paragraph = (CTTextParagraph)value;
            ((CTTextBodyImpl)this.target).setPArray(position, paragraph);
            return;
         }
         case 1: {
            int position = ((Integer)key).intValue();
            CTTextTabStop tabStop = (CTTextTabStop)value;
            ((CTTextTabStopListImpl)this.target).setTabArray(position, tabStop);
            return;
         }
         case 2: {
            // The key is the header name and the value its text; setRequestProperty replaces any
            // earlier value for the same name and throws IllegalStateException once the connection
            // is already connected.
            String header = (String)key;
            String headerValue = (String)value;
            ((HttpURLConnection)this.target).setRequestProperty(header, headerValue);
            return;
         }
         // The target must be a HashMap: the String name is mapped to a new formula evaluator of
         // the Workbook.
         case 3: {
            // A new evaluator is built on every call, and HashMap.put replaces any evaluator
            // already stored under the same name; a null workbook throws NullPointerException
            // before the map changes.
            String name = (String)key;
            Workbook workbook = (Workbook)value;
            ((HashMap)this.target).put(name, workbook.getCreationHelper().createFormulaEvaluator());
            return;
         }
         case 4: {
            int position = ((Integer)key).intValue();
            // Writes into a custom-properties document list of CTProperty values, a different
            // container from the spreadsheet CTCustomProperty list in the default branch, though
            // both take integer positions.
            CTProperty property = (CTProperty)value;
            ((CTPropertiesImpl)this.target).setPropertyArray(position, property);
            return;
         }
         case 5: {
            int position = ((Integer)key).intValue();
            // Cases 5 and 8 both take CTOMathArg values, written into a CTDImpl and a CTMRImpl
            // respectively, so only the target type tells these selectors apart.
            CTOMathArg arg = (CTOMathArg)value;
            ((CTDImpl)this.target).setEArray(position, arg);
            return;
         }
         case 6: {
            int position = ((Integer)key).intValue();
            CTMC matrixColumn = (CTMC)value;
            ((CTMCSImpl)this.target).setMcArray(position, matrixColumn);
            return;
         }
         case 7: {
            int position = ((Integer)key).intValue();
            CTMR matrixRow = (CTMR)value;
            ((CTMImpl)this.target).setMrArray(position, matrixRow);
            return;
         }
         case 8: {
            int position = ((Integer)key).intValue();
            CTOMathArg arg = (CTOMathArg)value;
            ((CTMRImpl)this.target).setEArray(position, arg);
            return;
         }
         case 9: {
            int position = ((Integer)key).intValue();
            CTOMath math = (CTOMath)value;
            ((CTOMathParaImpl)this.target).setOMathArray(position, math);
            return;
         }
         case 10: {
            int position = ((Integer)key).intValue();
            CTCommentAuthor author = (CTCommentAuthor)value;
            ((CTCommentAuthorListImpl)this.target).setCmAuthorArray(position, author);
            return;
         }
         case 11: {
            int position = ((Integer)key).intValue();
            CTComment comment = (CTComment)value;
            ((CTCommentListImpl)this.target).setCmArray(position, comment);
            return;
         }
         case 12: {
            int position = ((Integer)key).intValue();
            CTEmbeddedFontListEntry entry = (CTEmbeddedFontListEntry)value;
            ((CTEmbeddedFontListImpl)this.target).setEmbeddedFontArray(position, entry);
            return;
         }
         case 13: {
            int position = ((Integer)key).intValue();
            CTExtension extension = (CTExtension)value;
            ((CTExtensionListImpl)this.target).setExtArray(position, extension);
            return;
         }
         case 14: {
            int position = ((Integer)key).intValue();
            CTSlideIdListEntry entry = (CTSlideIdListEntry)value;
            ((CTSlideIdListImpl)this.target).setSldIdArray(position, entry);
            return;
         }
         case 15: {
            int position = ((Integer)key).intValue();
            CTSlideMasterIdListEntry entry = (CTSlideMasterIdListEntry)value;
            ((CTSlideMasterIdListImpl)this.target).setSldMasterIdArray(position, entry);
            return;
         }
         case 16: {
            int position = ((Integer)key).intValue();
            CTTLTimeCondition condition = (CTTLTimeCondition)value;
            ((CTTLTimeConditionListImpl)this.target).setCondArray(position, condition);
            return;
         }
         case 17: {
            int position = ((Integer)key).intValue();
            // The setter is named setWorkbookViewArray although the element type is CTBookView, so
            // the method name does not follow the type name here.
            CTBookView view = (CTBookView)value;
            ((CTBookViewsImpl)this.target).setWorkbookViewArray(position, view);
            return;
         }
         case 18: {
            int position = ((Integer)key).intValue();
            CTBorder border = (CTBorder)value;
            ((CTBordersImpl)this.target).setBorderArray(position, border);
            return;
         }
         case 19: {
            int position = ((Integer)key).intValue();
            CTCacheField field = (CTCacheField)value;
            ((CTCacheFieldsImpl)this.target).setCacheFieldArray(position, field);
            return;
         }
         case 20: {
            int position = ((Integer)key).intValue();
            CTCalcCell cell = (CTCalcCell)value;
            ((CTCalcChainImpl)this.target).setCArray(position, cell);
            return;
         }
         case 21: {
            int position = ((Integer)key).intValue();
            // Cases 21 and 23 both take CTXf values but expect different containers,
            // CTCellStyleXfsImpl and CTCellXfsImpl; pairing either selector with the other
            // container throws ClassCastException.
            CTXf xf = (CTXf)value;
            ((CTCellStyleXfsImpl)this.target).setXfArray(position, xf);
            return;
         }
         case 22: {
            int position = ((Integer)key).intValue();
            CTCellWatch watch = (CTCellWatch)value;
            ((CTCellWatchesImpl)this.target).setCellWatchArray(position, watch);
            return;
         }
         case 23: {
            int position = ((Integer)key).intValue();
            CTXf xf = (CTXf)value;
            ((CTCellXfsImpl)this.target).setXfArray(position, xf);
            return;
         }
         case 24: {
            int position = ((Integer)key).intValue();
            CTField field = (CTField)value;
            ((CTColFieldsImpl)this.target).setFieldArray(position, field);
            return;
         }
         case 25: {
            int position = ((Integer)key).intValue();
            CTCol col = (CTCol)value;
            ((CTColsImpl)this.target).setColArray(position, col);
            return;
         }
         case 26: {
            int position = ((Integer)key).intValue();
            // Fully qualified because the presentation CTComment is already imported for case 11;
            // this branch needs the spreadsheet comment type and its comment list.
            org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment comment = (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment)value;
            ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl)this.target).setCommentArray(position, comment);
            return;
         }
         case 27: {
            int position = ((Integer)key).intValue();
            CTCfRule rule = (CTCfRule)value;
            ((CTConditionalFormattingImpl)this.target).setCfRuleArray(position, rule);
            return;
         }
         case 28: {
            int position = ((Integer)key).intValue();
            CTControl control = (CTControl)value;
            ((CTControlsImpl)this.target).setControlArray(position, control);
            return;
         }
         default: {
            // Reached for any selector outside 0 to 28, so the target must then be a
            // CTCustomPropertiesImpl or the call fails with ClassCastException.
            int position = ((Integer)key).intValue();
            CTCustomProperty property = (CTCustomProperty)value;
            ((CTCustomPropertiesImpl)this.target).setCustomPrArray(position, property);
         }
      }
   }
}
