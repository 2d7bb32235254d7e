/*
 * Removes one child element, by position, from a spreadsheet XML container held as a generic
 * complex-content value. The mode fixed at construction picks both the concrete container type and
 * which of its remove methods runs. A caller builds one instance per container and list, then
 * passes positions to accept. The mode numbers here follow this switch, not the order of the list
 * above. They also differ from the numbers ComplexContentSizeSupplier uses for the same container
 * types, so a remover and a size supplier over one list usually need different modes.
 */
package sheet.adapters;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

/**
 * Wraps: 
 * <ul>
 * <li>{@link CTCellStyleXfsImpl#removeXf(int)}
 * <li>{@link CTCellXfsImpl#removeXf(int)}
 * <li>{@link CTCellWatchesImpl#removeCellWatch(int)} 
 * <li>{@link CTCfRuleImpl#removeFormula(int)}
 * <li>{@link CTColFieldsImpl#removeField(int)}
 * <li>{@link CTColsImpl#removeCol(int)} 
 * <li>{@link CTCommentListImpl#removeComment(int)}
 * <li>{@link CTConditionalFormattingImpl#removeCfRule(int)}
 * <li>{@link CTControlsImpl#removeControl(int)}
 * <li>{@link CTCustomPropertiesImpl#removeCustomPr(int)}
 * <li>{@link CTCustomSheetViewsImpl#removeCustomSheetView(int)}
 * <li>{@link CTCustomWorkbookViewsImpl#removeCustomWorkbookView(int)} 
 * <li>{@link CTDataBarImpl#removeCfvo(int)}
 * <li>{@link CTDataFieldsImpl#removeDataField(int)}
 * <li>{@link CTDataValidationsImpl#removeDataValidation(int)}
 * <li>{@link CTDefinedNamesImpl#removeDefinedName(int)}
 * <li>{@link CTDxfsImpl#removeDxf(int)}
 * <li>{@link CTExtensionListImpl#removeExt(int)}
 * <li>{@link CTExternalDefinedNamesImpl#removeDefinedName(int)}
 * <li>{@link CTExternalReferencesImpl#removeExternalReference(int)}
 * <li>{@link CTExternalRowImpl#removeCell(int)} 
 * <li>{@link CTExternalSheetDataImpl#removeRow(int)}
 * <li>{@link CTExternalSheetDataSetImpl#removeSheetData(int)}
 * <li>{@link CTExternalSheetNamesImpl#removeSheetName(int)}
 * <li>{@link CTFillsImpl#removeFill(int)}
 * <li>{@link CTFontsImpl#removeFont(int)}
 * <li>{@link CTFunctionGroupsImpl#removeFunctionGroup(int)}
 * <li>{@link CTHyperlinksImpl#removeHyperlink(int)}
 * <li>{@link CTIconSetImpl#removeCfvo(int)}
 * <li>{@link CTIgnoredErrorsImpl#removeIgnoredError(int)}
 * </ul>
 */
public final class ComplexContentRemover implements Consumer {
    /**
     * Selects the branch in accept: 0 through 28 map to the cases below, and every other value,
     * including negatives and anything above 28, falls to the ignored-errors removal.
     */
    public final int                      mode;
    /**
     * Held under the shared base type so one class can serve every container; it must actually be
     * an instance of the class the mode casts to, or accept throws ClassCastException before
     * anything is removed.
     */
    public final XmlComplexContentImpl target;

    /**
     * Neither argument is checked here, so a mismatched mode and target only surfaces on the first
     * call to accept.
     */
    public ComplexContentRemover(final XmlComplexContentImpl target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // The position arrives as an Object because the Consumer is raw; a non-Integer fails this
        // cast and null fails on unboxing, in both cases before the switch runs.
        int i = (Integer) o;
        // Each case casts and removes, then returns at once, so control never falls through into
        // the next container's removal.
        switch(mode) {
        // Example: mode 0 with position 2 removes the third xf from a cell-style-xfs container;
        // the same numbers with a cell-xfs container need mode 2 instead.
        case 0:  ((CTCellStyleXfsImpl)         target).removeXf(i);
        return;
        case 1:  ((CTCellWatchesImpl)          target).removeCellWatch(i);
        return;
        case 2:  ((CTCellXfsImpl)              target).removeXf(i);
        return;
        // Here the target is a conditional-formatting rule, and the removal takes one of its
        // formulas.
        case 3:  ((CTCfRuleImpl)               target).removeFormula(i);
        return;
        case 4:  ((CTColFieldsImpl)            target).removeField(i);
        return;
        case 5:  ((CTColsImpl)                 target).removeCol(i);
        return;
        case 6:  ((CTCommentListImpl)          target).removeComment(i);
        return;
        case 7:  ((CTConditionalFormattingImpl)target).removeCfRule(i);
        return;
        case 8:  ((CTControlsImpl)             target).removeControl(i);
        return;
        case 9:  ((CTCustomPropertiesImpl)     target).removeCustomPr(i);
        return;
        case 10: ((CTCustomSheetViewsImpl)     target).removeCustomSheetView(i);
        return;
        case 11: ((CTCustomWorkbookViewsImpl)  target).removeCustomWorkbookView(i);
        return;
        // Modes 12 and 28 both call removeCfvo but on different element types, a data bar and an
        // icon set, so the target's class decides which mode is valid.
        case 12: ((CTDataBarImpl)              target).removeCfvo(i);
        return;
        case 13: ((CTDataFieldsImpl)           target).removeDataField(i);
        return;
        case 14: ((CTDataValidationsImpl)      target).removeDataValidation(i);
        return;
        case 15: ((CTDefinedNamesImpl)         target).removeDefinedName(i);
        return;
        case 16: ((CTDxfsImpl)                 target).removeDxf(i);
        return;
        case 17: ((CTExtensionListImpl)        target).removeExt(i);
        return;
        // Mode 18 removes from the external defined-names list, distinct from mode 15 for the
        // non-external defined-names container, though both call removeDefinedName.
        case 18: ((CTExternalDefinedNamesImpl) target).removeDefinedName(i);
        return;
        case 19: ((CTExternalReferencesImpl)   target).removeExternalReference(i);
        return;
        case 20: ((CTExternalRowImpl)          target).removeCell(i);
        return;
        case 21: ((CTExternalSheetDataImpl)    target).removeRow(i);
        return;
        case 22: ((CTExternalSheetDataSetImpl) target).removeSheetData(i);
        return;
        case 23: ((CTExternalSheetNamesImpl)   target).removeSheetName(i);
        return;
        case 24: ((CTFillsImpl)                target).removeFill(i);
        return;
        case 25: ((CTFontsImpl)                target).removeFont(i);
        return;
        case 26: ((CTFunctionGroupsImpl)       target).removeFunctionGroup(i);
        return;
        case 27: ((CTHyperlinksImpl)           target).removeHyperlink(i);
        return;
        case 28: ((CTIconSetImpl)              target).removeCfvo(i);
        return;
        // Reached for any mode outside 0 to 28, so a wrong mode usually fails here with a
        // ClassCastException rather than silently doing nothing.
        default: ((CTIgnoredErrorsImpl)        target).removeIgnoredError(i);
        }
    }
}
