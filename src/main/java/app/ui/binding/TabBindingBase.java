package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.PairViewModel;

/**
 * Tab screen views plus tabState. Passing 2 to super reserves two observable field slots.
 */
public abstract class TabBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton iconBack;
   public final TextView tvOne;
   public final TextView tvThree;
   public final TextView tvTwo;
   public final TextView tvFive;
   public final TextView tvFour;
   public PairViewModel tabState;


   /**
    * Parameter order differs from field order: tvTwo comes first, then tvOne, then iconBack.
    */
   public TabBindingBase(View root, TextView tvTwo, TextView tvOne, ImageButton iconBack, TextView tvFive, TextView tvFour, TextView tvThree) {
      super(root, 2);
      this.tvTwo = tvTwo;
      this.tvOne = tvOne;
      this.iconBack = iconBack;
      this.tvFive = tvFive;
      this.tvFour = tvFour;
      this.tvThree = tvThree;
   }
}
