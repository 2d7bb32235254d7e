/*
 * Keeps the views of one language row in final fields that the constructor assigns once, so an
 * adapter can set the name and check state directly. getRoot returns the row's top-level layout.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingBase;

/**
 * View binding of adapter_language: the language name and its check box.
 */
public final class LanguageItemBinding implements ViewBindingBase {
   public final ConstraintLayout rootView;
   public final CheckBox checkBox;
   public final TextView value;

   public LanguageItemBinding(ConstraintLayout rootView, CheckBox checkBox, TextView value) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.value = value;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
