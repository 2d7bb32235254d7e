/*
 * Shows a "position/count" page label for a PDF preview from a PositionViewModel. setPageState
 * stores the model, sets bit 4 and requests a rebind. executeBindings then clears the flags,
 * registers the count and position LiveData under ids 0 and 1, and writes the label. Later value
 * changes come back through onFieldChange, which sets bit 1 or 2 and causes another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.fd.scanner.R;
import com.fd.scanner.view.CustomFragmentViewPage;

import adapters.TextBindingAdapter;
import viewmodel.PositionViewModel;

/**
 * Writes a "position/count" label from pageState into pageLabel. Dirty bits: 1 count, 2 position.
 */
public final class PdfViewBinding extends PdfViewBindingBase {
   /**
    * Slots 0 and 1 are not listed; slots 2 to 13 follow the order of the puts below.
    */
   public static final SparseIntArray pdfViewIndexMap = new SparseIntArray();
   /**
    * Starts at 0, and the constructor sets no bit, so the label is not written until some bit is
    * set, for example by setPageState.
    */
   public long dirtyFlags;

   static {
      pdfViewIndexMap.put(R.id.top_view, 2);
      pdfViewIndexMap.put(R.id.icon_back, 3);
      pdfViewIndexMap.put(R.id.tv_title, 4);
      pdfViewIndexMap.put(R.id.tv_save, 5);
      pdfViewIndexMap.put(R.id.title, 6);
      pdfViewIndexMap.put(R.id.viewPager, 7);
      pdfViewIndexMap.put(R.id.crop_left, 8);
      pdfViewIndexMap.put(R.id.crop_right, 9);
      pdfViewIndexMap.put(R.id.pdf_water, 10);
      pdfViewIndexMap.put(R.id.pdf_pass, 11);
      pdfViewIndexMap.put(R.id.pdf_waterstring, 12);
      pdfViewIndexMap.put(R.id.tv_export, 13);
   }

   /**
    * Counts only fieldId 0 as a change; other field ids return false and set nothing.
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
    * Sets bit 2 for the position LiveData registered under id 1.
    */
   private boolean onChangeViewModelPosition(LiveData position, int fieldId) {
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
      // Flags are copied and cleared together under the lock, so a bit set during this pass is
      // kept for the next one.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      PositionViewModel model = this.pageState;
      // Any of the low four bits, including bit 4 from setPageState, recomputes the whole label
      // and both registrations.
      long changed = flags & 0xfL;
      Integer position = null;
      String pageText = null;
      if (changed != 0L) {
         LiveData countData;
         LiveData positionData;
         if (model != null) {
            countData = model.count;
            positionData = model.position;
         } else {
            countData = null;
            positionData = null;
         }
         int defaultPosition = 0;
         // Ids must match the cases in onFieldChange: 0 count, 1 position. Null data is still passed,
         // so an earlier registration under the same id is replaced.
         this.updateLiveDataRegistration(0, countData);
         this.updateLiveDataRegistration(1, positionData);
         // Position 2 with count 10 gives "3/10". With no model, position falls back to 0 and
         // count is null, which gives "1/null".
         Integer count = countData != null ? (Integer) countData.getValue() : null;
         if (positionData != null) {
            position = (Integer) positionData.getValue();
         }
         // page indicator: "<position + 1>/<count>"
         String prefix = (position != null ? position.intValue() : defaultPosition) + 1 + "/";
         pageText = prefix + count;
      }
      // The label is skipped when no bit was set, so a rebind with clean flags leaves the text as
      // it is.
      if (changed != 0L) {
         TextBindingAdapter.setText(this.pageLabel, pageText);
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
    * Case numbers are the registration ids from executeBindings: 0 count, 1 position.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean result;
      switch (localFieldId) {
      case 0:
         result = this.onChangeViewModelCount((LiveData) observable, fieldId);
         break;
      case 1:
         result = this.onChangeViewModelPosition((LiveData) observable, fieldId);
         break;
      default:
         result = false;
      }

      return result;
   }

   // Sets the view model and rebinds the page label (dirty bit 4).
   @Override
   public final void setPageState(PositionViewModel pageState) {
      this.pageState = pageState;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      // Property id 1 is announced before the rebind is requested.
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   public PdfViewBinding(View root, ImageButton iconBack, TextView pageLabel, TextView tvSign, TextView tvWatermark, TextView tvPassword, TextView tvExport, TextView tvSave, CustomFragmentViewPage pdfView) {
      super(root, iconBack, pageLabel, tvSign, tvWatermark, tvPassword, tvExport, tvSave, pdfView);
   }
}
