/*
 * Holds the credential panel's views as final fields. The camera screen sets the sample image,
 * fills the type strip and handles confirm through them.
 */
package credential;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

/**
 * View binding of the included layout_preview_credentials, the credential panel of the camera:
 * the guide with its large sample image, the strip of credential types and the confirm button.
 * container is the include's root, shown only for the credentials type.
 */
public final class CredentialView implements ViewBindingBase {
   public final LinearLayout container;
   public final LinearLayout guideLayout;
   public final ImageView guideImage;
   /**
    * typeList is a RecyclerView, so it needs an adapter and a layout manager before it can show
    * any types.
    */
   public final RecyclerView typeList;
   public final TextView confirmText;

   public CredentialView(LinearLayout container, LinearLayout guideLayout, ImageView guideImage, RecyclerView typeList, TextView confirmText) {
      this.container = container;
      this.guideLayout = guideLayout;
      this.guideImage = guideImage;
      this.typeList = typeList;
      this.confirmText = confirmText;
   }

   @Override
   public final View getRoot() {
      // Returns container, so showing or hiding the root shows or hides the whole panel, guide and
      // strip included.
      return this.container;
   }
}
