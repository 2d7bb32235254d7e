/*
 * Keeps the card screen's title text in step with an IndexViewModel by showing a "current/total"
 * page label through the data-binding runtime. When one of the two registered LiveData values
 * changes, the runtime calls onFieldChange, and the matching helper sets a dirty bit under the
 * object lock. executeBindings later takes and clears all bits in one step, registers both
 * LiveData again under ids 0 and 1, and rewrites the label. hasPendingBindings reports whether any
 * bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.fd.scanner.R;
import com.fd.scanner.view.CustomFragmentViewPage;

import adapters.TextBindingAdapter;
import viewmodel.IndexViewModel;

public final class CardBinding extends CardBindingBase {
   /**
    * Layout ids mapped to view slots 2 to 10; slots 0 and 1 are not listed here.
    */
   public static final SparseIntArray cardViewIndexMap = new SparseIntArray();
   /**
    * Dirty bits: 1 means count changed, 2 means index changed. The field starts at 0, and the
    * constructor sets no bit.
    */
   public long dirtyFlags;

   static {
      cardViewIndexMap.put(R.id.cardView, 2);
      cardViewIndexMap.put(R.id.cardView2, 3);
      cardViewIndexMap.put(R.id.title, 4);
      cardViewIndexMap.put(R.id.viewPager, 5);
      cardViewIndexMap.put(R.id.tab, 6);
      cardViewIndexMap.put(R.id.tab1, 7);
      cardViewIndexMap.put(R.id.tab2, 8);
      cardViewIndexMap.put(R.id.tab3, 9);
      cardViewIndexMap.put(R.id.tab4, 10);
   }

   /**
    * Sets the count bit only when fieldId is 0; any other fieldId leaves the flags alone and
    * returns false.
    */
   private boolean onChangeViewModelCount(LiveData count, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Same rule as the count helper, but it sets bit 2 for the index LiveData registered under id
    * 1.
    */
   private boolean onChangeViewModelIndex(LiveData index, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Flags are copied and cleared under one lock, so a change reported while the binding
         // runs sets a fresh bit for the next pass and is not lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      IndexViewModel model = this.pageState;
      // Any of the low four bits triggers a full recompute of the label; only bits 1 and 2 are set
      // in this class.
      long changed = flags & 0xfL;
      Integer index = null;
      String pageText = null;
      if (changed != 0L) {
         LiveData countData;
         LiveData indexData;
         if (model != null) {
            countData = model.count;
            indexData = model.index;
         } else {
            countData = null;
            indexData = null;
         }
         int defaultIndex = 0;
         // Ids must match the cases in onFieldChange: 0 count, 1 index. Null data is still passed,
         // so an earlier registration under that id is replaced.
         this.updateLiveDataRegistration(0, countData);
         this.updateLiveDataRegistration(1, indexData);
         // With no model or no count value, count is null and string concatenation writes it as
         // the text null, while index falls back to 0. For example, index 2 and count 5 give
         // "3/5", and no model gives "1/null".
         Integer count = countData != null ? (Integer) countData.getValue() : null;
         if (indexData != null) {
            index = (Integer) indexData.getValue();
         }
         // page indicator: "<index + 1>/<count>"
         String prefix = (index != null ? index.intValue() : defaultIndex) + 1 + "/";
         pageText = prefix + count;
      }
      // The label is written only when a bit was set, so a rebind with clean flags leaves the text
      // as it is.
      if (changed != 0L) {
         TextBindingAdapter.setText(this.titleText, pageText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * localFieldId selects the LiveData that executeBindings registered under that id; a true
    * result tells the runtime that a rebind is needed.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean result;
      switch (localFieldId) {
      case 0:
         result = this.onChangeViewModelCount((LiveData) observable, fieldId);
         break;
      case 1:
         result = this.onChangeViewModelIndex((LiveData) observable, fieldId);
         break;
      default:
         result = false;
      }

      return result;
   }

   public CardBinding(View root, LinearLayout closeTab, LinearLayout ocrTab, LinearLayout pdfTab, LinearLayout printTab, TextView titleText, CustomFragmentViewPage viewPager) {
      super(root, closeTab, ocrTab, pdfTab, printTab, titleText, viewPager);
   }
}
