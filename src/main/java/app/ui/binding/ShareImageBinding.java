/*
 * Binding for the share image screen that evaluates no expressions. The public constructor maps
 * the layout into 14 slots and passes the views up by slot. It then clears the root's binding tag,
 * links the root to this binding, and requests one rebind, which only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.R;

public final class ShareImageBinding extends ShareImageBindingBase {
   /**
    * Slot 0 is the root layout and is not listed; slots 1 to 13 follow the order of the puts
    * below.
    */
   public static final SparseIntArray shareViewIndexMap = new SparseIntArray();
   /**
    * The constructor body replaces this with 1 before its rebind.
    */
   public long dirtyFlags = -1L;

   static {
      shareViewIndexMap.put(R.id.top_view, 1);
      shareViewIndexMap.put(R.id.icon_back, 2);
      shareViewIndexMap.put(R.id.title, 3);
      shareViewIndexMap.put(R.id.tv_save, 4);
      shareViewIndexMap.put(R.id.radioGroup, 5);
      shareViewIndexMap.put(R.id.text, 6);
      shareViewIndexMap.put(R.id.image, 7);
      shareViewIndexMap.put(R.id.text_view, 8);
      shareViewIndexMap.put(R.id.rl_view, 9);
      shareViewIndexMap.put(R.id.btn_share, 10);
      shareViewIndexMap.put(R.id.image_view, 11);
      shareViewIndexMap.put(R.id.white_bg, 12);
      shareViewIndexMap.put(R.id.excel_image, 13);
   }

   public ShareImageBinding(View root) {
      // 14 slots, one more than the highest mapped slot 13.
      this(root, ViewDataBinding.mapBindings(root, 14, shareViewIndexMap));
   }

   private ShareImageBinding(View root, Object[] views) {
      // Views are matched by slot, not by field name: excelImage takes views[13]
      // (R.id.excel_image) and image takes views[7] (R.id.image).
      super(root, (Button) views[10], (ImageView) views[13], (ImageButton) views[2], (RadioButton) views[7], (RelativeLayout) views[11], (RadioGroup) views[5], (RadioButton) views[6], (LinearLayout) views[8], (TextView) views[4]);
      ((LinearLayout) views[0]).setTag(null);
      // Links the root view to this binding so that the binding can be looked up from the view
      // later.
      this.setRootTag(root);
      synchronized (this) {
         // Bit 1 makes hasPendingBindings true until the requested pass runs and clears it.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * No expressions are evaluated; clearing the flags is all a pass does.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
    * No LiveData is registered, which matches the zero local ids in the base, so every change is
    * rejected.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }
}
