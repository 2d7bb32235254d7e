/*
 * Offers the same replace-by-index callback as the other array setters for a further set of
 * spreadsheet XMLBeans containers: styles, defined names, external data, pivot parts, conditional
 * formats and sheet-level lists. accept unboxes arg0 as the index, casts target to the container
 * class chosen by kind, casts arg1 to its element type, calls that container's array setter and
 * returns. Kinds 0 to 28 each have a branch, and every other value falls to the pivot row-fields
 * branch. A target that does not match its kind is not caught when the adapter is built; it fails
 * with ClassCastException on the first accept.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;

/**
 * Raw BiConsumer, so the index and value arrive as Object and are cast per branch; callers get no
 * compile-time check of either type.
 */
public final class SheetArraySetter implements BiConsumer
{

    /**
     * Any XMLBeans complex type is accepted here; which concrete container it must be is decided
     * by kind alone.
     */
    public final XmlComplexContentImpl target;

    // Selects the target type and the array setter used on it
    public final int kind;

    /**
     * Stores the pair without validation; e.g. kind 14 is only usable with a CTFillsImpl target
     * and CTFill values.
     */
    public SheetArraySetter(final XmlComplexContentImpl target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object arg0, final Object arg1)
    {
        // A null arg0 throws NullPointerException on unboxing before any setter runs, and the
        // setters replace the element at an existing index instead of growing the list.
        switch (kind)
        {
        case 0:
        {
            ((CTCustomSheetViewsImpl) target).setCustomSheetViewArray((Integer) arg0, (CTCustomSheetView) arg1);
            return;
        }
        case 1:
        {
            ((CTCustomWorkbookViewsImpl) target).setCustomWorkbookViewArray((Integer) arg0, (CTCustomWorkbookView) arg1);
            return;
        }
        // Kinds 2 and 17 both set CTCfvo entries, one on a data bar and one on an icon set; the
        // target cast is the only difference.
        case 2:
        {
            ((CTDataBarImpl) target).setCfvoArray((Integer) arg0, (CTCfvo) arg1);
            return;
        }
        case 3:
        {
            ((CTDataFieldsImpl) target).setDataFieldArray((Integer) arg0, (CTDataField) arg1);
            return;
        }
        case 4:
        {
            ((CTDataValidationsImpl) target).setDataValidationArray((Integer) arg0, (CTDataValidation) arg1);
            return;
        }
        // Kinds 5 and 8 share the setDefinedNameArray name but differ in element type:
        // CTDefinedNamesImpl takes CTDefinedName, CTExternalDefinedNamesImpl takes
        // CTExternalDefinedName.
        case 5:
        {
            ((CTDefinedNamesImpl) target).setDefinedNameArray((Integer) arg0, (CTDefinedName) arg1);
            return;
        }
        // Differential formats take CTDxf; a CTDxfsImpl target given a CTFill or CTFont value
        // fails the arg1 cast, even though kinds 14 and 15 accept those.
        case 6:
        {
            ((CTDxfsImpl) target).setDxfArray((Integer) arg0, (CTDxf) arg1);
            return;
        }
        case 7:
        {
            ((CTExtensionListImpl) target).setExtArray((Integer) arg0, (CTExtension) arg1);
            return;
        }
        // Kinds 8 to 13 all target external-data containers, from defined names and sheet names
        // down to the rows of an external sheet and the cells of a row.
        case 8:
        {
            ((CTExternalDefinedNamesImpl) target).setDefinedNameArray((Integer) arg0, (CTExternalDefinedName) arg1);
            return;
        }
        case 9:
        {
            ((CTExternalReferencesImpl) target).setExternalReferenceArray((Integer) arg0, (CTExternalReference) arg1);
            return;
        }
        // Here the child list is the cells of one external row; kind 11, one level up, sets whole
        // rows, and kind 12 sets whole sheet-data blocks.
        case 10:
        {
            ((CTExternalRowImpl) target).setCellArray((Integer) arg0, (CTExternalCell) arg1);
            return;
        }
        case 11:
        {
            ((CTExternalSheetDataImpl) target).setRowArray((Integer) arg0, (CTExternalRow) arg1);
            return;
        }
        case 12:
        {
            ((CTExternalSheetDataSetImpl) target).setSheetDataArray((Integer) arg0, (CTExternalSheetData) arg1);
            return;
        }
        // External sheet names are CTExternalSheetName objects, not strings, so callers must build
        // that element before passing it.
        case 13:
        {
            ((CTExternalSheetNamesImpl) target).setSheetNameArray((Integer) arg0, (CTExternalSheetName) arg1);
            return;
        }
        case 14:
        {
            ((CTFillsImpl) target).setFillArray((Integer) arg0, (CTFill) arg1);
            return;
        }
        case 15:
        {
            ((CTFontsImpl) target).setFontArray((Integer) arg0, (CTFont) arg1);
            return;
        }
        case 16:
        {
            ((CTHyperlinksImpl) target).setHyperlinkArray((Integer) arg0, (CTHyperlink) arg1);
            return;
        }
        case 17:
        {
            ((CTIconSetImpl) target).setCfvoArray((Integer) arg0, (CTCfvo) arg1);
            return;
        }
        case 18:
        {
            ((CTIgnoredErrorsImpl) target).setIgnoredErrorArray((Integer) arg0, (CTIgnoredError) arg1);
            return;
        }
        case 19:
        {
            ((CTIndexedColorsImpl) target).setRgbColorArray((Integer) arg0, (CTRgbColor) arg1);
            return;
        }
        // Kind 20 sets CTItem entries of a CTItemsImpl list; a CTPivotFieldsImpl target needs kind
        // 27 instead.
        case 20:
        {
            ((CTItemsImpl) target).setItemArray((Integer) arg0, (CTItem) arg1);
            return;
        }
        case 21:
        {
            ((CTMergeCellsImpl) target).setMergeCellArray((Integer) arg0, (CTMergeCell) arg1);
            return;
        }
        case 22:
        {
            ((CTNumFmtsImpl) target).setNumFmtArray((Integer) arg0, (CTNumFmt) arg1);
            return;
        }
        case 23:
        {
            ((CTOleObjectsImpl) target).setOleObjectArray((Integer) arg0, (CTOleObject) arg1);
            return;
        }
        // The page-break list is named brk and holds CTBreak, so the method and element names
        // differ from the container name.
        case 24:
        {
            ((CTPageBreakImpl) target).setBrkArray((Integer) arg0, (CTBreak) arg1);
            return;
        }
        case 25:
        {
            ((CTPageFieldsImpl) target).setPageFieldArray((Integer) arg0, (CTPageField) arg1);
            return;
        }
        // Kinds 25 to 27 and the default all work on pivot types: page fields, caches, pivot
        // fields and row fields.
        case 26:
        {
            ((CTPivotCachesImpl) target).setPivotCacheArray((Integer) arg0, (CTPivotCache) arg1);
            return;
        }
        case 27:
        {
            ((CTPivotFieldsImpl) target).setPivotFieldArray((Integer) arg0, (CTPivotField) arg1);
            return;
        }
        case 28:
        {
            ((CTProtectedRangesImpl) target).setProtectedRangeArray((Integer) arg0, (CTProtectedRange) arg1);
            return;
        }
        // Catch-all for every kind outside 0 to 28: a wrong kind fails here as a
        // ClassCastException when target is not a CTRowFieldsImpl, and this list takes CTField
        // elements, not the CTPivotField of kind 27.
        default:
        {
            ((CTRowFieldsImpl) target).setFieldArray((Integer) arg0, (CTField) arg1);
            return;
        }
        }
    }

}
