/*
 * Pairs a ConstraintLayout root with one title TextView. getRoot returns the root so the holder
 * can be used wherever a ViewBindingBase is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

public final class TitleItemBinding implements ViewBindingBase {
  public final ConstraintLayout rootView;
  
  public final TextView titleText;
  
  public TitleItemBinding(ConstraintLayout paramConstraintLayout, TextView paramTextView) {
    this.rootView = paramConstraintLayout;
    this.titleText = paramTextView;
  }

  @Override
  public final View getRoot()
  {
    return this.rootView;
  }
}
