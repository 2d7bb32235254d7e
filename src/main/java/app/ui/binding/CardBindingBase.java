package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import viewmodel.IndexViewModel;

/**
 * Card screen views plus pageState, whose count and index drive titleText. Passing 2 to super
 * reserves local field ids 0 and 1.
 */
public abstract class CardBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public IndexViewModel pageState;
   public final LinearLayout title;
   public final LinearLayout cardView2;
   public final LinearLayout tabOne;
   public final LinearLayout tabTwo;
   public final TextView titleText;
   public final CustomFragmentViewPage pager;


   /**
    * Arguments are stored as given, in this parameter order.
    */
   public CardBindingBase(View root, LinearLayout title, LinearLayout cardView2, LinearLayout tabOne, LinearLayout tabTwo, TextView titleText, CustomFragmentViewPage viewPager) {
      super(root, 2);
      this.title = title;
      this.cardView2 = cardView2;
      this.tabOne = tabOne;
      this.tabTwo = tabTwo;
      this.titleText = titleText;
      this.pager = viewPager;
   }
}
