/*
 * Binds a PreviewViewModel into an OCR result screen: the title goes into valueInput, and a page
 * label is built from position and count. Each LiveData helper sets its own dirty bit,
 * setViewModel sets bit 8, and executeBindings clears all bits, then uses bit masks to decide
 * which of the two views to recompute. The constructor maps the layout into 21 slots, clears
 * binding tags, and starts with bit 16 so that the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.scanner.R;
import com.fd.scanner.view.CustomFragmentViewPage;

import adapters.TextBindingAdapter;
import viewmodel.PreviewViewModel;

/**
 * Binds the view model's title into valueInput and a "position/count" page label into pageLabel.
 * Dirty bits: 1 count, 2 title, 4 position, 8 view model, 16 initial full bind.
 */
public final class OcrResultBinding extends CropSettingsBinding {
   /**
    * Maps layout ids to slots 3 to 20 of the view array. Slots 0 to 2 are the root, valueInput
    * and pageLabel, which are not listed here.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * The constructor body replaces this with 16 before it requests the first rebind.
    */
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.top_view, 3);
      viewIndexMap.put(R.id.icon_back, 4);
      viewIndexMap.put(R.id.title, 5);
      viewIndexMap.put(R.id.tv_save, 6);
      viewIndexMap.put(R.id.radioGroup, 7);
      viewIndexMap.put(R.id.text, 8);
      viewIndexMap.put(R.id.image, 9);
      viewIndexMap.put(R.id.text_view, 10);
      viewIndexMap.put(R.id.rl_view, 11);
      viewIndexMap.put(R.id.image_view, 12);
      viewIndexMap.put(R.id.white_bg, 13);
      viewIndexMap.put(R.id.viewPager, 14);
      viewIndexMap.put(R.id.crop_left, 15);
      viewIndexMap.put(R.id.crop_right, 16);
      viewIndexMap.put(R.id.ocr_copy, 17);
      viewIndexMap.put(R.id.ocr_word, 18);
      viewIndexMap.put(R.id.ocr_translate, 19);
      viewIndexMap.put(R.id.tab_export, 20);
   }

   /**
    * mapBindings walks the root and fills a 21-slot array: the highest mapped slot is 20, so 20 +
    * 1 slots are needed.
    */
   public OcrResultBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 21, viewIndexMap));
   }

   private OcrResultBinding(View root, Object[] views) {
      super(root, (ImageButton) views[15], (ImageButton) views[16], (EditText) views[1], (ImageButton) views[4], (RadioButton) views[9], (RelativeLayout) views[12], (TextView) views[2], (TextView) views[17], (TextView) views[19], (TextView) views[18], (RadioGroup) views[7], (TextView) views[20], (RadioButton) views[8], (RelativeLayout) views[10], (TextView) views[5], (TextView) views[6], (CustomFragmentViewPage) views[14]);
      // The tags have served their purpose for mapBindings in finding these views, so they are
      // cleared.
      this.valueInput.setTag(null);
      ((LinearLayout) views[0]).setTag(null);
      this.pageLabel.setTag(null);
      // Links the root view to this binding so that the binding can be looked up from the view
      // later.
      this.setRootTag(root);
      synchronized (this) {
         // Bit 16 lies in both masks 0x1d and 0x1a, so the first pass registers all three LiveData
         // and writes both views.
         this.dirtyFlags = 16L;
      }
      // Schedules the first executeBindings rather than running it inline.
      this.requestRebind();
   }

   /**
    * Sets bit 1 only for fieldId 0; a true result asks the runtime to rebind.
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
    * Sets bit 4 for the position LiveData registered under id 2.
    */
   private boolean onChangeViewModelPosition(LiveData position, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Sets bit 2 for the title LiveData registered under id 1.
    */
   private boolean onChangeViewModelTitle(LiveData title, int fieldId) {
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
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // The model is read once after the flags are taken, so both halves below use the same
      // instance.
      PreviewViewModel model = this.mViewModel;
      String title = null;
      String pageText;
      // 0x1f means any bit at all. 0x1d (count, position, model, initial) drives the page label,
      // and 0x1a (title, model, initial) drives the title. For example, flags = 2 skips the page
      // label part and only rewrites valueInput.
      if ((0x1fL & flags) != 0L) {
         if ((flags & 0x1dL) != 0L) {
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
            // Ids 0 and 2 must match the count and position cases in onFieldChange; passing null
            // still replaces an older registration.
            this.updateLiveDataRegistration(0, countData);
            this.updateLiveDataRegistration(2, positionData);
            Integer count = countData != null ? (Integer) countData.getValue() : null;
            Integer position;
            if (positionData != null) {
               position = (Integer) positionData.getValue();
            } else {
               position = null;
            }
            // page indicator: "<position + 1>/<count>"
            String prefix = (position != null ? position.intValue() : defaultPosition) + 1 + "/";
            // Position 0 with count 4 gives "1/4"; a missing position falls back to 0, and a null
            // count is written as null.
            pageText = prefix + count;
         } else {
            pageText = null;
         }
         if ((flags & 0x1aL) != 0L) {
            LiveData titleData;
            if (model != null) {
               titleData = model.title;
            } else {
               titleData = null;
            }
            // Id 1 matches the title case in onFieldChange, and it is registered again whenever
            // the title or model bits are set.
            this.updateLiveDataRegistration(1, titleData);
            if (titleData != null) {
               title = (String) titleData.getValue();
            }
         }
      } else {
         pageText = null;
      }
      // A null model or a null title still writes null into valueInput.
      if ((0x1aL & flags) != 0L) {
         TextBindingAdapter.setText(this.valueInput, title);
      }
      // Same mask as the computation above, so pageText is never written while it is still unset.
      if ((flags & 0x1dL) != 0L) {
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
    * Routes each change to the helper for its registration id: 0 count, 1 title, 2 position.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean result;
      switch (localFieldId) {
      case 0:
         result = this.onChangeViewModelCount((LiveData) observable, fieldId);
         break;
      case 1:
         result = this.onChangeViewModelTitle((LiveData) observable, fieldId);
         break;
      case 2:
         result = this.onChangeViewModelPosition((LiveData) observable, fieldId);
         break;
      default:
         result = false;
      }

      return result;
   }

   @Override
   public final void setViewModel(PreviewViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }
}
