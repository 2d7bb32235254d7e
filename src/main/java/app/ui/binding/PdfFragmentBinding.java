/*
 * Binds the views of one PDF page. inflate looks up the page image, the overlay and the sticker
 * view, and the fragment draws through these fields; getRoot returns the root ViewGroup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.view.StickerView;

import viewbinding.ViewBindingBase;

/**
 * View binding of fragment_pdf: the page image, the watermark overlay above it (image2) and the
 * signature sticker view.
 */
public final class PdfFragmentBinding implements ViewBindingBase {
   public final ViewGroup rootView;
   public final ImageView image;
   /**
    * safetyImage is bound from R.id.image2, so the field name and the layout id differ.
    */
   public final ImageView safetyImage;
   public final StickerView stickerView;

   public PdfFragmentBinding(ViewGroup rootView, ImageView image, ImageView safetyImage, StickerView stickerView) {
      this.rootView = rootView;
      this.image = image;
      this.safetyImage = safetyImage;
      this.stickerView = stickerView;
   }

   /**
    * Inflates fragment_pdf into parent (attached only when attachToParent is true). All three
    * views must exist; the exception names the first one missing.
    */
   public static PdfFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is always inflated unattached and added by hand afterwards, so one code path
      // serves both values of attachToParent.
      View view = inflater.inflate(R.layout.fragment_pdf, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id is reassigned before each lookup, so when a lookup fails, id still names that view. For
      // example, if image is found but image2 is missing, the message names image2 and stickerView
      // is never searched.
      int id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image != null) {
         id = R.id.image2;
         ImageView safetyImage = (ImageView) ViewBindings.findChildViewById(view, id);
         if (safetyImage != null) {
            id = R.id.stickerView;
            StickerView stickerView = (StickerView) ViewBindings.findChildViewById(view, id);
            if (stickerView != null) {
               // The layout's root must be a ViewGroup, or this cast throws.
               return new PdfFragmentBinding((ViewGroup) view, image, safetyImage, stickerView);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
