/*
 * Keeps the views of one credential-type row in final fields that the constructor assigns once, so
 * an adapter can set the icon, toggle the highlight background and write the name without repeated
 * lookups. getRoot returns the row's top-level layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

/**
 * View binding of adapter_identify: credential type icon, its highlight background and its name.
 */
public final class IdentifyItemBinding implements ViewBindingBase {
   public final ConstraintLayout rootView;
   public final ImageView image;
   public final ImageView imageBg;
   public final TextView value;

   public IdentifyItemBinding(ConstraintLayout rootView, ImageView image, ImageView imageBg, TextView value) {
      this.rootView = rootView;
      this.image = image;
      this.imageBg = imageBg;
      this.value = value;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
