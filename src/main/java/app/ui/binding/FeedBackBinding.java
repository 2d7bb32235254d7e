/*
 * Holds the views of the feedback screen as final fields; the same screen also serves as the
 * complaint screen. The activity reads the typed text from input, and getRoot returns the outer
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.ViewBindingBase;

/**
 * View binding of activity_feed_back. The header rows (topText, topLayout) are hidden for a
 * complaint, which also retitles titleText and contentText.
 */
public final class FeedBackBinding implements ViewBindingBase {
   public final RelativeLayout rootView;
   public final ImageButton backButton;
   public final Button commitButton;
   public final EditText input;
   /**
    * topText and topLayout are separate views, so switching to complaint mode has to hide both.
    */
   public final TextView topText;
   public final LinearLayout topLayout;
   /**
    * The two labels below are set in code only for a complaint. For feedback they show whatever
    * the layout holds.
    */
   public final TextView contentText;
   public final TextView titleText;

   public FeedBackBinding(RelativeLayout rootView, ImageButton backButton, Button commitButton, EditText input, TextView topText, LinearLayout topLayout, TextView contentText, TextView titleText) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.commitButton = commitButton;
      this.input = input;
      this.topText = topText;
      this.topLayout = topLayout;
      this.contentText = contentText;
      this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
