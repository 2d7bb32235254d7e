/*
 * Abstract holder for the card screen's views and its IndexViewModel, which CardBinding reads when
 * it builds the page label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import viewmodel.IndexViewModel;

public abstract class CardBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Public and without a setter; executeBindings reads it fresh on each pass, and writing it sets
    * no dirty bit.
    */
   public IndexViewModel pageState;
   public final LinearLayout closeTab;
   public final LinearLayout ocrTab;
   public final LinearLayout pdfTab;
   public final LinearLayout printTab;
   /**
    * Receives the "current/total" label that CardBinding writes.
    */
   public final TextView titleText;
   /**
    * Stored from the viewPager parameter under a different name.
    */
   public final CustomFragmentViewPage pager;


   public CardBindingBase(View root, LinearLayout closeTab, LinearLayout ocrTab, LinearLayout pdfTab, LinearLayout printTab, TextView titleText, CustomFragmentViewPage viewPager) {
      // Two local observable ids, matching ids 0 (count) and 1 (index) used by CardBinding.
      super(root, 2);
      this.closeTab = closeTab;
      this.ocrTab = ocrTab;
      this.pdfTab = pdfTab;
      this.printTab = printTab;
      this.titleText = titleText;
      this.pager = viewPager;
   }
}
