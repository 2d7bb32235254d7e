/*
 * Abstract holder for the PDF page list screen's views, with no observed data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PdfPageBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton iconBack;
   public final View lineBottom;
   /**
    * Filled from the image constructor parameter under a different name.
    */
   public final ImageView pageImage;
   public final RecyclerView recyclerView;
   public final TextView tabExport;
   public final TextView tabOcr;
   public final TextView tabPdf;
   public final TextView tabPrint;
   public final TextView tvSave;


   public PdfPageBindingBase(View root, ImageButton iconBack, ImageView image, View lineBottom, RecyclerView recyclerView, TextView tabExport, TextView tabOcr, TextView tabPdf, TextView tabPrint, TextView tvSave) {
      // Zero local observable ids, which matches a subclass that registers no LiveData.
      super(root, 0);
      this.iconBack = iconBack;
      this.pageImage = image;
      this.lineBottom = lineBottom;
      this.recyclerView = recyclerView;
      this.tabExport = tabExport;
      this.tabOcr = tabOcr;
      this.tabPdf = tabPdf;
      this.tabPrint = tabPrint;
      this.tvSave = tvSave;
   }
}
