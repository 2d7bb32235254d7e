/*
 * Groups the views of one filter list row into final fields that the constructor sets once, so an
 * adapter can update the row directly. getRoot returns the row's top-level view to the holder that
 * inflated it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.ViewBindingBase;

/**
 * View binding of adapter_filter. container is the root itself; its selected state marks the chosen filter.
 */
public final class FilterItemBinding implements ViewBindingBase {
   public final RelativeLayout rootView;
   public final RelativeLayout container;
   public final ImageView image;
   public final TextView value;

   public FilterItemBinding(RelativeLayout rootView, RelativeLayout container, ImageView image, TextView value) {
      this.rootView = rootView;
      this.container = container;
      this.image = image;
      this.value = value;
   }

   @Override
   public final View getRoot() {
      // Returns rootView, which is the view the ViewBindingBase contract exposes.
      return this.rootView;
   }
}
