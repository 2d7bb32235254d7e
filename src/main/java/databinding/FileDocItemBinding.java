/*
 * Holds one document row's views as final fields for the list adapter to fill. getRoot returns the
 * row's LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBindingBase;

/**
 * View binding of adapter_file_doc: thumbnail, title, page count, update time and the edit-mode check box.
 */
public final class FileDocItemBinding implements ViewBindingBase {
   public final LinearLayout rootView;
   /**
    * checkBox belongs only to edit mode, so binding a row must set both its visibility and its
    * checked state.
    */
   public final CheckBox checkBox;
   public final ImageView image;
   public final TextView size;
   public final TextView time;
   public final TextView title;

   public FileDocItemBinding(LinearLayout rootView, CheckBox checkBox, ImageView image, TextView size, TextView time, TextView title) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.image = image;
      this.size = size;
      this.time = time;
      this.title = title;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
