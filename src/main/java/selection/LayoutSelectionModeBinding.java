/*
 * A plain holder whose public fields are assigned from outside. getRoot returns whatever rootView
 * holds, so it is null until that field is set, and nothing here checks that all four fields were
 * filled.
 */
package selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import viewbinding.ViewBindingBase;

/**
 * View binding of the included layout_selection_mode: the single / multiple shot radio buttons.
 * The camera binding fills the fields one by one after it has found every view.
 */
public final class LayoutSelectionModeBinding implements ViewBindingBase {
   public LinearLayout rootView;
   public RadioButton multipleButton;
   public RadioGroup modeGroup;
   public RadioButton singleButton;

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
