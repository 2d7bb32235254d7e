/*
 * Lets a caller replace one element of an indexed child list inside many different spreadsheet and
 * word-processing XMLBeans containers through the single BiConsumer interface. The constructor
 * fixes a target and a kind; each accept call unboxes arg0 as the index, casts target to the
 * container class that kind names, casts arg1 to that container's element type and calls its array
 * setter. Nothing checks at construction that target and kind agree, so a mismatch only surfaces
 * as a ClassCastException when accept first runs. Kinds 0 to 26 have their own branch, and every
 * other value, negatives included, falls to the table-grid branch.
 */
package sheet.adapters;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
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
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

/**
 * Implements the raw BiConsumer type, so accept receives plain Objects and every branch casts both
 * arguments itself.
 */
public final class ComplexArraySetter implements BiConsumer
{

    /**
     * Typed as the common XMLBeans base so one adapter class can wrap any of the container types
     * listed in the switch; the concrete type matters only inside accept.
     */
    public final XmlComplexContentImpl target;

    // Selects the target type and the array setter used on it
    public final int kind;

    /**
     * Takes target and kind as given; pairing them correctly is the caller's duty, e.g. kind 7
     * needs a CTSstImpl target and a CTRst value.
     */
    public ComplexArraySetter(final XmlComplexContentImpl target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object arg0, final Object arg1)
    {

        // Each branch returns right after its one call, so exactly one setter runs per accept; a
        // null arg0 throws NullPointerException when unboxed, whatever the kind.
        switch (kind)
        {
        // The XMLBeans array setters replace the element already at the index rather than
        // appending, so no branch changes the size of the list.
        case 0:
        {
            ((CTRowImpl) target).setCArray((Integer) arg0, (CTCell) arg1);
            return;
        }
        case 1:
        {
            ((CTSheetDataImpl) target).setRowArray((Integer) arg0, (CTRow) arg1);
            return;
        }
        case 2:
        {
            ((CTSheetViewImpl) target).setSelectionArray((Integer) arg0, (CTSelection) arg1);
            return;
        }
        case 3:
        {
            ((CTSheetViewsImpl) target).setSheetViewArray((Integer) arg0, (CTSheetView) arg1);
            return;
        }
        case 4:
        {
            ((CTSheetsImpl) target).setSheetArray((Integer) arg0, (CTSheet) arg1);
            return;
        }
        case 5:
        {
            ((CTSingleXmlCellsImpl) target).setSingleXmlCellArray((Integer) arg0, (CTSingleXmlCell) arg1);
            return;
        }
        case 6:
        {
            ((CTSortStateImpl) target).setSortConditionArray((Integer) arg0, (CTSortCondition) arg1);
            return;
        }
        // Shared-string entries are stored under the si name but typed CTRst, so arg1 must be a
        // CTRst, not a String.
        case 7:
        {
            ((CTSstImpl) target).setSiArray((Integer) arg0, (CTRst) arg1);
            return;
        }
        case 8:
        {
            ((CTTableColumnsImpl) target).setTableColumnArray((Integer) arg0, (CTTableColumn) arg1);
            return;
        }
        case 9:
        {
            ((CTTablePartsImpl) target).setTablePartArray((Integer) arg0, (CTTablePart) arg1);
            return;
        }
        case 10:
        {
            ((CTTableStyleImpl) target).setTableStyleElementArray((Integer) arg0, (CTTableStyleElement) arg1);
            return;
        }
        case 11:
        {
            ((CTTableStylesImpl) target).setTableStyleArray((Integer) arg0, (CTTableStyle) arg1);
            return;
        }
        // Kind 12 writes into the workbook element itself rather than into a container that holds
        // only one list.
        case 12:
        {
            ((CTWorkbookImpl) target).setFileRecoveryPrArray((Integer) arg0, (CTFileRecoveryPr) arg1);
            return;
        }
        // Kinds 13 to 26 and the default target word-processing types; the kinds before them
        // target spreadsheet types.
        case 13:
        {
            ((CTAbstractNumImpl) target).setLvlArray((Integer) arg0, (CTLvl) arg1);
            return;
        }
        case 14:
        {
            ((CTCommentsImpl) target).setCommentArray((Integer) arg0, (CTComment) arg1);
            return;
        }
        // Kinds 15 and 24 both call setAttrArray with a CTAttr but on different containers, so
        // swapping them throws ClassCastException on the target cast.
        case 15:
        {
            ((CTCustomXmlPrImpl) target).setAttrArray((Integer) arg0, (CTAttr) arg1);
            return;
        }
        // Kinds 16 and 17 take the same CTFtnEdn element; only kind decides whether target is cast
        // to the endnotes or the footnotes container.
        case 16:
        {
            ((CTEndnotesImpl) target).setEndnoteArray((Integer) arg0, (CTFtnEdn) arg1);
            return;
        }
        case 17:
        {
            ((CTFootnotesImpl) target).setFootnoteArray((Integer) arg0, (CTFtnEdn) arg1);
            return;
        }
        case 18:
        {
            ((CTLatentStylesImpl) target).setLsdExceptionArray((Integer) arg0, (CTLsdException) arg1);
            return;
        }
        // setLvlOverrideArray takes CTNumLvl elements, unlike kind 13, which takes CTLvl; passing
        // one for the other fails the arg1 cast.
        case 19:
        {
            ((CTNumImpl) target).setLvlOverrideArray((Integer) arg0, (CTNumLvl) arg1);
            return;
        }
        // Kinds 20 and 21 share CTSdtListItem elements; a combo box target and a drop-down list
        // target each need their own kind.
        case 20:
        {
            ((CTSdtComboBoxImpl) target).setListItemArray((Integer) arg0, (CTSdtListItem) arg1);
            return;
        }
        case 21:
        {
            ((CTSdtDropDownListImpl) target).setListItemArray((Integer) arg0, (CTSdtListItem) arg1);
            return;
        }
        case 22:
        {
            ((CTSdtEndPrImpl) target).setRPrArray((Integer) arg0, (CTRPr) arg1);
            return;
        }
        // Attached schemas are CTString wrappers, so a plain java.lang.String in arg1 fails the
        // cast.
        case 23:
        {
            ((CTSettingsImpl) target).setAttachedSchemaArray((Integer) arg0, (CTString) arg1);
            return;
        }
        case 24:
        {
            ((CTSmartTagPrImpl) target).setAttrArray((Integer) arg0, (CTAttr) arg1);
            return;
        }
        case 25:
        {
            ((CTStylesImpl) target).setStyleArray((Integer) arg0, (CTStyle) arg1);
            return;
        }
        case 26:
        {
            ((CTTabsImpl) target).setTabArray((Integer) arg0, (CTTabStop) arg1);
            return;
        }
        // Catch-all branch: any kind outside 0 to 26 lands here, so a mistyped kind shows up as a
        // failed CTTblGridBaseImpl cast rather than as a clear error.
        default:
        {
            ((CTTblGridBaseImpl) target).setGridColArray((Integer) arg0, (CTTblGridCol) arg1);
            return;
        }
        }
    }

}
