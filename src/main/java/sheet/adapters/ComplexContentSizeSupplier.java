/*
 * Reports how many child elements of one kind a spreadsheet XML container currently holds. The
 * container is kept under a generic complex-content type, and the mode fixed at construction
 * selects its concrete class and the matching sizeOf method. Each get call reads the count afresh,
 * so the value follows later inserts and removals on the same target. The count is returned boxed
 * as an Integer through the raw Supplier. Mode numbers follow this switch, which differs from the
 * list above and from ComplexContentRemover's numbering for the same container types.
 */
package sheet.adapters;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;

/**
 * Wraps:
 * <ul>
 * <li>{@link CTCacheFieldsImpl#sizeOfCacheFieldArray()}
 * <li>{@link CTCalcChainImpl#sizeOfCArray()} 
 * <li>{@link CTCellStyleXfsImpl#sizeOfXfArray()}
 * <li>{@link CTCellXfsImpl#sizeOfXfArray()}
 * <li>{@link CTCellWatchesImpl#sizeOfCellWatchArray()} 
 * <li>{@link CTCfRuleImpl#sizeOfFormulaArray()}
 * <li>{@link CTColFieldsImpl#sizeOfFieldArray()}
 * <li>{@link CTColsImpl#sizeOfColArray()} 
 * <li>{@link CTCommentListImpl#sizeOfCommentArray()}
 * <li>{@link CTConditionalFormattingImpl#sizeOfCfRuleArray()}
 * <li>{@link CTControlsImpl#sizeOfControlArray()}
 * <li>{@link CTCustomPropertiesImpl#sizeOfCustomPrArray()}
 * <li>{@link CTCustomSheetViewsImpl#sizeOfCustomSheetViewArray()}
 * <li>{@link CTCustomWorkbookViewsImpl#sizeOfCustomWorkbookViewArray()} 
 * <li>{@link CTDataBarImpl#sizeOfCfvoArray()}
 * <li>{@link CTDataFieldsImpl#sizeOfDataFieldArray()}
 * <li>{@link CTDataValidationsImpl#sizeOfDataValidationArray()}
 * <li>{@link CTDefinedNamesImpl#sizeOfDefinedNameArray()}
 * <li>{@link CTDxfsImpl#sizeOfDxfArray()}
 * <li>{@link CTExtensionListImpl#sizeOfExtArray()}
 * <li>{@link CTExternalDefinedNamesImpl#sizeOfDefinedNameArray()}
 * <li>{@link CTExternalReferencesImpl#sizeOfExternalReferenceArray()}
 * <li>{@link CTExternalRowImpl#sizeOfCellArray()} 
 * <li>{@link CTExternalSheetDataImpl#sizeOfRowArray()}
 * <li>{@link CTExternalSheetDataSetImpl#sizeOfSheetDataArray()}
 * <li>{@link CTExternalSheetNamesImpl#sizeOfSheetNameArray()}
 * <li>{@link CTFillsImpl#sizeOfFillArray()}
 * <li>{@link CTFontsImpl#sizeOfFontArray()}
 * <li>{@link CTFunctionGroupsImpl#sizeOfFunctionGroupArray()}
 * <li>{@link CTHyperlinksImpl#sizeOfHyperlinkArray()}
 * </ul>
 */
public final class ComplexContentSizeSupplier implements Supplier {
    /**
     * Chooses the branch in get: 0 through 28 name specific containers, and any other value,
     * negative or above 28, lands on the hyperlinks count.
     */
    public final int                      mode;
    /**
     * Must be an instance of the class the current mode casts to; otherwise get throws
     * ClassCastException instead of returning a count.
     */
    public final XmlComplexContentImpl target;

    /**
     * No check ties mode to target here; a mismatch is only detected when get first runs.
     */
    public ComplexContentSizeSupplier(final XmlComplexContentImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each case returns directly, so there is no fall-through; the int size is autoboxed into
        // the Object result, so callers unbox it, for example 0 for an empty fonts list under mode
        // 27.
        switch(mode) {
        // Modes 0 and 1 cover cache-field and calc-chain containers, which ComplexContentRemover
        // has no case for, so these lists can be sized here but not shrunk through that class.
        case 0: return ((CTCacheFieldsImpl)        target).sizeOfCacheFieldArray();
        case 1: return ((CTCalcChainImpl)          target).sizeOfCArray();
        // Mode 2 counts cell-style xfs and mode 4 counts cell xfs; in ComplexContentRemover those
        // same containers are modes 0 and 2.
        case 2: return ((CTCellStyleXfsImpl)       target).sizeOfXfArray();
        case 3: return ((CTCellWatchesImpl)        target).sizeOfCellWatchArray();
        case 4: return ((CTCellXfsImpl)            target).sizeOfXfArray();
        case 5: return ((CTCfRuleImpl)             target).sizeOfFormulaArray();
        case 6: return ((CTColFieldsImpl)          target).sizeOfFieldArray();
        case 7: return ((CTColsImpl)               target).sizeOfColArray();
        case 8: return ((CTCommentListImpl)        target).sizeOfCommentArray();
        case 9: return ((CTConditionalFormattingImpl) target).sizeOfCfRuleArray();
        case 10:return ((CTControlsImpl)           target).sizeOfControlArray();
        case 11:return ((CTCustomPropertiesImpl)   target).sizeOfCustomPrArray();
        case 12:return ((CTCustomSheetViewsImpl)   target).sizeOfCustomSheetViewArray();
        case 13:return ((CTCustomWorkbookViewsImpl)target).sizeOfCustomWorkbookViewArray();
        // Example: a data bar with two cfvo children gives 2 under mode 14; the icon-set cfvo list
        // has no mode here, though the remover handles it as mode 28.
        case 14:return ((CTDataBarImpl)            target).sizeOfCfvoArray();
        case 15:return ((CTDataFieldsImpl)         target).sizeOfDataFieldArray();
        case 16:return ((CTDataValidationsImpl)    target).sizeOfDataValidationArray();
        case 17:return ((CTDefinedNamesImpl)       target).sizeOfDefinedNameArray();
        case 18:return ((CTDxfsImpl)               target).sizeOfDxfArray();
        case 19:return ((CTExtensionListImpl)      target).sizeOfExtArray();
        // Mode 20 counts defined names of an external link, while mode 17 counts the non-external
        // defined-names container; both call sizeOfDefinedNameArray on different types.
        case 20:return ((CTExternalDefinedNamesImpl) target).sizeOfDefinedNameArray();
        case 21:return ((CTExternalReferencesImpl) target).sizeOfExternalReferenceArray();
        case 22:return ((CTExternalRowImpl)        target).sizeOfCellArray();
        case 23:return ((CTExternalSheetDataImpl)  target).sizeOfRowArray();
        case 24:return ((CTExternalSheetDataSetImpl) target).sizeOfSheetDataArray();
        case 25:return ((CTExternalSheetNamesImpl) target).sizeOfSheetNameArray();
        case 26:return ((CTFillsImpl)              target).sizeOfFillArray();
        case 27:return ((CTFontsImpl)              target).sizeOfFontArray();
        case 28:return ((CTFunctionGroupsImpl)     target).sizeOfFunctionGroupArray();
        // Any mode outside 0 to 28 ends here, so a wrong mode usually shows up as a
        // ClassCastException on this cast.
        default:return ((CTHyperlinksImpl)         target).sizeOfHyperlinkArray();
        }
    }
}
