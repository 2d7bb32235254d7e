/*
 * Binding for the image list screen that observes no data, so every rebind only clears its flags.
 * Views arrive ready-made through the constructor, and the static map records the layout ids for
 * view slots 1 to 10.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;

public final class ImageListBinding extends ImageListBindingBase {
   /**
    * Slot 0 is not listed; slots 1 to 10 follow the order of the puts below.
    */
   public static final SparseIntArray imageListViewIndexMap = new SparseIntArray();
   /**
    * Starts at 0, and nothing in this class sets a bit.
    */
   public long dirtyFlags;

   static {
      imageListViewIndexMap.put(R.id.top_view, 1);
      imageListViewIndexMap.put(R.id.icon_back, 2);
      imageListViewIndexMap.put(R.id.title, 3);
      imageListViewIndexMap.put(R.id.tv_save, 4);
      imageListViewIndexMap.put(R.id.imagerRecyclerView, 5);
      imageListViewIndexMap.put(R.id.recyclerView, 6);
      imageListViewIndexMap.put(R.id.tab_ocr, 7);
      imageListViewIndexMap.put(R.id.tab_pdf, 8);
      imageListViewIndexMap.put(R.id.tab_print, 9);
      imageListViewIndexMap.put(R.id.tab_export, 10);
   }

   /**
    * There are no expressions to evaluate, so clearing the flags is all a pass does.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Returns true only while some bit is set; the read happens under the same lock used for
    * clearing.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * No LiveData is registered, which matches the zero local ids passed up to ViewDataBinding, so
    * every change is rejected.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   public ImageListBinding(View root, ImageButton iconBack, RecyclerView imagerRecyclerView, RecyclerView recyclerView, TextView tabExport, TextView tabOcr, TextView tabPdf, TextView tabPrint, TextView tvSave) {
      super(root, iconBack, imagerRecyclerView, recyclerView, tabExport, tabOcr, tabPdf, tabPrint, tvSave);
   }
}
