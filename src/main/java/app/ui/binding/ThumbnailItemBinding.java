/*
 * Holds the views of a thumbnail list item inside a ConstraintLayout: a thumbnail image, a check
 * image, a count text and an ActivityCallback reference. getRoot returns the root so the item can
 * be used as a ViewBindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActivityCallback;
import viewbinding.ViewBindingBase;

public final class ThumbnailItemBinding implements ViewBindingBase {
  public final ImageView checkImage;
  
  public final TextView countText;
  
  public final ActivityCallback listLayout;
  
  public final ImageView thumbnailImage;
  
  public final ConstraintLayout rootView;

  public ThumbnailItemBinding(ConstraintLayout paramConstraintLayout, ActivityCallback paramlayoutList, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView) {
    this.rootView = paramConstraintLayout;
    this.listLayout = paramlayoutList;
    // Argument order matters here: the first ImageView becomes thumbnailImage and the second
    // becomes checkImage.
    this.thumbnailImage = paramImageView1;
    this.checkImage = paramImageView2;
    this.countText = paramTextView;
  }
  
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
