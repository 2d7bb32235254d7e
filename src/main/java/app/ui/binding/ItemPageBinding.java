/*
 * Plain view binding for a page item: a root ConstraintLayout and its ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

public final class ItemPageBinding implements ViewBindingBase {
   public final ConstraintLayout rootView;
   public final ImageView ivImage;

   public ItemPageBinding(ConstraintLayout rootView, ImageView ivImage) {
      this.rootView = rootView;
      this.ivImage = ivImage;
   }

   /**
    * Returns the stored root; this is the view that callers attach to a parent or an adapter.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
