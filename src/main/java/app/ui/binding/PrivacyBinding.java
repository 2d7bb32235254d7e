/*
 * Binds the privacy terms screen. inflate finds the back button and the WebView; the activity
 * shows getRoot and loads the terms into webView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;

import viewbinding.ViewBindingBase;

/**
 * View binding of activity_privacy: the back button and the WebView with the privacy terms.
 */
public final class PrivacyBinding implements ViewBindingBase {
   public final LinearLayout rootView;
   public final ImageButton iconBack;
   public final WebView webView;

   public PrivacyBinding(LinearLayout rootView, ImageButton iconBack, WebView webView) {
      this.rootView = rootView;
      this.iconBack = iconBack;
      this.webView = webView;
   }

   /**
    * Inflates activity_privacy with no parent. Both views must exist; the exception names the
    * first one missing.
    */
   public static PrivacyBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's own layout_width and layout_height attributes are not turned
      // into layout parameters.
      View view = inflater.inflate(R.layout.activity_privacy, null, false);
      // id tracks the view being looked up. If icon_back is missing, the message names it and the
      // WebView is never searched; if only webview is missing, the message names webview.
      int id = R.id.icon_back;
      ImageButton iconBack = (ImageButton) ViewBindings.findChildViewById(view, id);
      if (iconBack != null) {
         id = R.id.webview;
         WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
         if (webView != null) {
            // The layout's root must be a LinearLayout for this cast to succeed.
            return new PrivacyBinding((LinearLayout) view, iconBack, webView);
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
