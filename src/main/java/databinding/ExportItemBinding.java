/*
 * Holds one export-format row's icon and label as final fields for an adapter to fill. getRoot
 * returns the row's LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBindingBase;

/**
 * View binding of adapter_export: the format icon and its label.
 */
public final class ExportItemBinding implements ViewBindingBase {
   public final LinearLayout rootView;
   public final ImageView image;
   public final TextView value;

   public ExportItemBinding(LinearLayout rootView, ImageView image, TextView value) {
      this.rootView = rootView;
      this.image = image;
      this.value = value;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
