package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.fd.scanner.view.CropImageView;

import viewbinding.ViewBindingBase;

/**
 * View binding whose RelativeLayout root holds a CropImageView. getRoot returns that root.
 */
public final class CropImageBinding implements ViewBindingBase {
  public final CropImageView cropImage;
  
  public final RelativeLayout rootView;
  
  public CropImageBinding(RelativeLayout paramRelativeLayout, CropImageView paramCropImageView) {
    this.rootView = paramRelativeLayout;
    this.cropImage = paramCropImageView;
  }

  @Override
  public final View getRoot()
  {
    return this.rootView;
  }
}
