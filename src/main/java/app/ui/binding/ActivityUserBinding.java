/*
 * Holds the three views of the user agreement screen as final fields, so the activity reaches the
 * back button and the WebView directly. getRoot gives the LinearLayout that becomes the screen's
 * content.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import viewbinding.ViewBindingBase;

/**
 * View binding of activity_user: the back button and the WebView with the user agreement.
 */
public final class ActivityUserBinding implements ViewBindingBase {
   public final LinearLayout rootView;
   public final ImageButton iconBack;
   public final WebView webview;

   public ActivityUserBinding(LinearLayout rootView, ImageButton iconBack, WebView webview) {
      this.rootView = rootView;
      this.iconBack = iconBack;
      this.webview = webview;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
