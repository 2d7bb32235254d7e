/*
 * Dispatches one accepted value to a target whose real type depends on the mode, casting both at
 * call time. Modes 0 to 3 and 9 upward unbox the value as an index and delete that child element
 * from the target; modes 4 to 8 feed the value into the target, and for strings they do this one
 * code point at a time. Because target is typed Object, a mismatch between mode and target class
 * is not caught by the constructor and only shows up as a ClassCastException on the first accept
 * call.
 */
package app.ooxml.bind;

import com.zaxxer.sparsebits.SparseBitSet;

import java.util.BitSet;
import java.util.function.Consumer;

import org.apache.poi.poifs.crypt.dsig.services.RevocationData;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

// Applies the accepted value to the captured target, chosen by mode; most modes remove the
// element at the given index, modes 4 to 8 pass the value on as it is.
public final class RemoveElementConsumer implements Consumer {
    /**
     * Fixes which cast and call accept performs; any value outside 0 to 28, such as 29 or -1,
     * falls to the calc chain removal.
     */
    public final int mode;
    public final Object target;
    /**
     * Unlike the other binders here, this constructor takes the mode before the target.
     */
    public RemoveElementConsumer(final int mode, final Object target) { this.mode = mode; this.target = target; }
    @Override
    public void accept(final Object value) {
        switch (mode) {
        // Index modes unbox the value, so a null throws NullPointerException before the removal.
        // Removing index i moves later siblings of that kind down one, so removing several by
        // index works from the highest index down.
        case 0: ((CTTableRowImpl) target).removeTc((Integer) value); break;
        case 1: ((CTTableStyleListImpl) target).removeTblStyle((Integer) value); break;
        case 2: ((CTTextBodyImpl) target).removeP((Integer) value); break;
        case 3: ((CTTextTabStopListImpl) target).removeTab((Integer) value); break;
        // Adds the value as a byte array to the revocation data; any other type fails the cast.
        case 4: ((RevocationData) target).addCRL((byte[]) value); break;
        // Sets one bit per Unicode code point of the string, so "AB" sets bits 65 and 66, a
        // surrogate pair sets a single bit at its code point above 65535, and a repeated character
        // sets the same bit again.
        case 5: ((String) value).codePoints().forEach(((BitSet) target)::set); break;
        // Same code-point marking as mode 5, but into a SparseBitSet instead of a BitSet.
        case 6: ((String) value).codePoints().forEach(((SparseBitSet) target)::set); break;
        // Hands the value through as an Object, with no cast, to the fetcher's setValue.
        case 7: ((CharacterPropertyFetcher) target).setValue(value); break;
        case 8: ((ParagraphPropertyFetcher) target).setValue(value); break;
        // Modes 9 to 29 resume index removal across custom property, math, presentation and
        // spreadsheet element lists.
        case 9: ((CTPropertiesImpl) target).removeProperty((Integer) value); break;
        case 10: ((CTDImpl) target).removeE((Integer) value); break;
        case 11: ((CTMCSImpl) target).removeMc((Integer) value); break;
        case 12: ((CTMImpl) target).removeMr((Integer) value); break;
        case 13: ((CTMRImpl) target).removeE((Integer) value); break;
        case 14: ((CTOMathParaImpl) target).removeOMath((Integer) value); break;
        case 15: ((CTCommentAuthorListImpl) target).removeCmAuthor((Integer) value); break;
        case 16: ((CTCommentListImpl) target).removeCm((Integer) value); break;
        case 17: ((CTCustomerDataListImpl) target).removeCustData((Integer) value); break;
        case 18: ((CTEmbeddedFontListImpl) target).removeEmbeddedFont((Integer) value); break;
        case 19: ((CTExtensionListImpl) target).removeExt((Integer) value); break;
        case 20: ((CTSlideIdListImpl) target).removeSldId((Integer) value); break;
        case 21: ((CTSlideMasterIdListImpl) target).removeSldMasterId((Integer) value); break;
        case 22: ((CTTLTimeConditionListImpl) target).removeCond((Integer) value); break;
        case 23: ((CTAuthorsImpl) target).removeAuthor((Integer) value); break;
        case 24: ((CTAutoFilterImpl) target).removeFilterColumn((Integer) value); break;
        case 25: ((CTBookViewsImpl) target).removeWorkbookView((Integer) value); break;
        case 26: ((CTBordersImpl) target).removeBorder((Integer) value); break;
        case 27: ((CTCacheFieldImpl) target).removeMpMap((Integer) value); break;
        case 28: ((CTCacheFieldsImpl) target).removeCacheField((Integer) value); break;
        default: ((CTCalcChainImpl) target).removeC((Integer) value); break;
        }
    }
}
