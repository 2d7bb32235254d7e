/*
 * Abstract holder for the PDF preview screen's views and its PositionViewModel, with the setter
 * that subclasses must provide.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import viewmodel.PositionViewModel;

public abstract class PdfViewBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton iconBack;
   /**
    * Written by setPageState; executeBindings reads it on each pass.
    */
   public PositionViewModel pageState;
   public final TextView pageLabel;
   public final TextView tvSign;
   public final TextView tvWatermark;
   /**
    * Filled from the pdfView constructor parameter under a different name.
    */
   public final CustomFragmentViewPage pager;
   public final TextView tvPassword;
   public final TextView tvExport;
   public final TextView tvSave;


   public PdfViewBindingBase(View root, ImageButton iconBack, TextView pageLabel, TextView tvSign, TextView tvWatermark, TextView tvPassword, TextView tvExport, TextView tvSave, CustomFragmentViewPage pdfView) {
      // Two local observable ids, matching ids 0 (count) and 1 (position) in PdfViewBinding.
      super(root, 2);
      this.iconBack = iconBack;
      this.pageLabel = pageLabel;
      this.tvSign = tvSign;
      this.tvWatermark = tvWatermark;
      this.tvPassword = tvPassword;
      this.tvExport = tvExport;
      this.tvSave = tvSave;
      this.pager = pdfView;
   }

   /**
    * Subclasses must store the model and schedule a rebind so the page label follows it.
    */
   public abstract void setPageState(PositionViewModel pageState);
}
