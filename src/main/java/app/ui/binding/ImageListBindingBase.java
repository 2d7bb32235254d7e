/*
 * Abstract holder for the image list screen's views, with no observed data and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton iconBack;
   public final RecyclerView imagerRecyclerView;
   /**
    * Filled from the recyclerView constructor parameter under a different name; imagerRecyclerView
    * is a separate view.
    */
   public final RecyclerView pageRecycler;
   public final TextView tabExport;
   public final TextView tabOcr;
   public final TextView tabPdf;
   public final TextView tabPrint;
   public final TextView tvSave;


   public ImageListBindingBase(View root, ImageButton iconBack, RecyclerView imagerRecyclerView, RecyclerView recyclerView, TextView tabExport, TextView tabOcr, TextView tabPdf, TextView tabPrint, TextView tvSave) {
      // Zero local observable ids, so onFieldChange in the subclass is never asked about a
      // registered field.
      super(root, 0);
      this.iconBack = iconBack;
      this.imagerRecyclerView = imagerRecyclerView;
      this.pageRecycler = recyclerView;
      this.tabExport = tabExport;
      this.tabOcr = tabOcr;
      this.tabPdf = tabPdf;
      this.tabPrint = tabPrint;
      this.tvSave = tvSave;
   }
}
