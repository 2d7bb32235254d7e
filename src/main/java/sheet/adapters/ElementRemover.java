/*
 * Removes one child element, chosen by Integer index, from any of thirty XML bean container types
 * through a single raw Consumer. The target is held under the common XmlComplexContentImpl type,
 * and mode picks both the concrete class it is cast to and which remove method runs, so a caller
 * must pair each mode with a target of the matching class. Several of these containers have get
 * and insert accessors in their own classes, while their removal lives here.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;

public final class ElementRemover implements Consumer {

    /**
     * Modes 0 through 28 select a specific container; any value outside that range, negative or
     * larger, selects the endnotes case.
     */
    public final int mode;
    /**
     * Typed as the shared base class so one field can hold any of the thirty containers; the real
     * class is only checked when accept casts it.
     */
    public final XmlComplexContentImpl target;

    public ElementRemover(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        // A target that does not match the mode fails with ClassCastException at the cast, before
        // any element is removed; for example mode 2 with a CTSheetsImpl target throws rather than
        // removing a sheet.
        switch (mode) {
// Pairs with IndexedColorsAccessor, which reads and inserts the same rgbColor entries.
case 0: ((CTIndexedColorsImpl) target).removeRgbColor((int) t); return;
// Pairs with ItemsAccessor, which reads and inserts in the same item list.
case 1: ((CTItemsImpl) target).removeItem((int) t); return;
case 2: ((CTMergeCellsImpl) target).removeMergeCell((int) t); return;
case 3: ((CTNumFmtsImpl) target).removeNumFmt((int) t); return;
case 4: ((CTOleObjectsImpl) target).removeOleObject((int) t); return;
case 5: ((CTPageBreakImpl) target).removeBrk((int) t); return;
case 6: ((CTPageFieldsImpl) target).removePageField((int) t); return;
case 7: ((CTPivotCacheRecordsImpl) target).removeR((int) t); return;
case 8: ((CTPivotCachesImpl) target).removePivotCache((int) t); return;
case 9: ((CTPivotFieldsImpl) target).removePivotField((int) t); return;
case 10: ((CTProtectedRangeImpl) target).removeSecurityDescriptor((int) t); return;
case 11: ((CTProtectedRangesImpl) target).removeProtectedRange((int) t); return;
case 12: ((CTRowFieldsImpl) target).removeField((int) t); return;
case 13: ((CTRowImpl) target).removeC((int) t); return;
case 14: ((CTSheetDataImpl) target).removeRow((int) t); return;
case 15: ((CTSheetViewsImpl) target).removeSheetView((int) t); return;
case 16: ((CTSheetsImpl) target).removeSheet((int) t); return;
case 17: ((CTSingleXmlCellsImpl) target).removeSingleXmlCell((int) t); return;
case 18: ((CTSortStateImpl) target).removeSortCondition((int) t); return;
case 19: ((CTSstImpl) target).removeSi((int) t); return;
// Pairs with TableStylesAccessor for the same tableStyle list.
case 20: ((CTTableColumnsImpl) target).removeTableColumn((int) t); return;
case 21: ((CTTablePartsImpl) target).removeTablePart((int) t); return;
case 22: ((CTTableStyleImpl) target).removeTableStyleElement((int) t); return;
case 23: ((CTTableStylesImpl) target).removeTableStyle((int) t); return;
// Pairs with WorkbookRecoveryAccessor, which gets and inserts fileRecoveryPr entries on the same
// CTWorkbookImpl.
case 24: ((CTWorkbookImpl) target).removeFileRecoveryPr((int) t); return;
// From here on the targets come from the wordprocessingml schema rather than spreadsheetml, so
// this one remover serves both.
case 25: ((CTAbstractNumImpl) target).removeLvl((int) t); return;
case 26: ((CTColumnsImpl) target).removeCol((int) t); return;
case 27: ((CTCommentsImpl) target).removeComment((int) t); return;
case 28: ((CTCustomXmlPrImpl) target).removeAttr((int) t); return;
// Every unmatched mode ends here, so a mistyped mode with a non-endnotes target throws
// ClassCastException instead of being ignored.
default: ((CTEndnotesImpl) target).removeEndnote((int) t); return;
        }
    }

}
