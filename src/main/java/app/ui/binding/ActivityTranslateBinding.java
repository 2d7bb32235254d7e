/*
 * Data binding for the translate screen. It finds its views by layout id or tag, watches the two
 * LiveData values of the bound PairViewModel and copies them into the two text views on each
 * rebind. A LiveData change sets its dirty bit through onFieldChange. executeBindings then takes
 * and clears the bits under the lock, re-registers observers for the current tabState and updates
 * only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.scanner.R;

import adapters.TextBindingAdapter;
import viewmodel.PairViewModel;

/**
 * Binding of activity_translate. Writes tabState.first (the recognised source text) into slot 1
 * and tabState.second (the translation) into slot 2. Dirty bits: 1 first, 2 second, 4 tabState
 * replaced, 8 initial bind.
 */
public final class ActivityTranslateBinding extends TabBindingBase {
   /**
    * Layout ids mapped to slots 3 to 8. Slots 1 and 2 are the text views found by tag.
    */
   public static final SparseIntArray translateViewIndexMap = new SparseIntArray();
   public long dirtyFlags;
   public final TextView sourceText;
   public final TextView translationText;

   static {
      translateViewIndexMap.put(R.id.icon_back, 3);
      translateViewIndexMap.put(R.id.copy_original, 4);
      translateViewIndexMap.put(R.id.copy_translate, 5);
      translateViewIndexMap.put(R.id.tv_original, 6);
      translateViewIndexMap.put(R.id.tv_save, 7);
      translateViewIndexMap.put(R.id.tv_translate, 8);
   }

   public ActivityTranslateBinding(View root) {
      // mapBindings collects nine views: the LinearLayout in slot 0, the two tagged text views in
      // slots 1 and 2, and the mapped ids in slots 3 to 8.
      this(root, ViewDataBinding.mapBindings(root, 9, translateViewIndexMap));
   }

   /**
    * copyOriginal copies the source, copyTranslate copies the translation, tvOriginal picks the
    * source language, tvSave saves and tvTranslate picks the target language.
    */
   private ActivityTranslateBinding(View root, Object[] bindings) {
      super(root, (TextView) bindings[5], (TextView) bindings[4], (ImageButton) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
      this.sourceText = (TextView) bindings[1];
      this.translationText = (TextView) bindings[2];
      this.dirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.sourceText.setTag(null);
      this.translationText.setTag(null);
      this.setRootTag(root);
      synchronized (this) {
         // Only the initial-bind bit is set. It passes both masks in executeBindings, so both text
         // views are filled on the first bind.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   private boolean onChangeTabStateFirst(LiveData first, int fieldId) {
      // Only field id 0 sets bit 1; any other id returns false and changes nothing.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeTabStateSecond(LiveData second, int fieldId) {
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
      PairViewModel model = this.tabState;
      // Both stay null when tabState is null, so both views are then given null text.
      String first = null;
      String second = null;
      // 0xf covers all four bits, so any dirty bit re-reads both values.
      if ((flags & 0xfL) != 0L) {
         LiveData firstData = model != null ? model.first : null;
         LiveData secondData = model != null ? model.second : null;
         // Ids must match the cases in onFieldChange: 0 first, 1 second.
         this.updateLiveDataRegistration(0, firstData);
         this.updateLiveDataRegistration(1, secondData);
         if (firstData != null) {
            first = (String) firstData.getValue();
         }
         if (secondData != null) {
            second = (String) secondData.getValue();
         }
      }
      // 0xd is 1, 4 and 8 together. The source view is rewritten when first changes, when tabState
      // is replaced, or on the first bind, but not when only second changes.
      if ((flags & 0xdL) != 0L) {
         TextBindingAdapter.setText(this.sourceText, first);
      }
      // 0xe is 2, 4 and 8 together, the same rule for the translation view.
      if ((flags & 0xeL) != 0L) {
         TextBindingAdapter.setText(this.translationText, second);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including the initial 8, means a rebind is pending.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      switch (localFieldId) {
      case 0:
         return this.onChangeTabStateFirst((LiveData) observable, fieldId);
      case 1:
         return this.onChangeTabStateSecond((LiveData) observable, fieldId);
      default:
         return false;
      }
   }
}
