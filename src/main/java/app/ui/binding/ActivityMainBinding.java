/*
 * Holds the views of the main screen layout, so callers reach the take button and tab group
 * without looking them up. getRoot returns the root layout that was given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import viewbinding.ViewBindingBase;

/**
 * View binding of activity_main: the take button and the bottom tab group.
 */
public final class ActivityMainBinding implements ViewBindingBase {
   public final RelativeLayout rootView;
   public final ImageButton homeTake;
   public final RadioGroup mainTab;

   public ActivityMainBinding(RelativeLayout rootView, ImageButton homeTake, RadioGroup mainTab) {
      this.rootView = rootView;
      this.homeTake = homeTake;
      this.mainTab = mainTab;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
