/*
 * Holds the two views of a page preview as final fields. The image sits over the a4 backdrop, and
 * getRoot returns their ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

/**
 * View binding of fragment_scan_file_preview: one page image on an A4 backdrop.
 */
public final class FragmentScanFilePreviewBinding implements ViewBindingBase {
   public final ConstraintLayout rootView;
   /**
    * a4 is typed only as View, so callers can size or colour it but cannot set an image on it.
    */
   public final View a4;
   public final ImageView image;

   public FragmentScanFilePreviewBinding(ConstraintLayout rootView, View a4, ImageView image) {
      this.rootView = rootView;
      this.a4 = a4;
      this.image = image;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
