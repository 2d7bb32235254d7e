/*
 * Binding for the PDF page list screen, whose views come in through the constructor. The static
 * map records layout ids for view slots 1 to 11, and the flag methods only keep the data-binding
 * runtime's bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;

/**
 * Nothing is bound here: executeBindings only clears the flags, and onFieldChange rejects every
 * change.
 */
public final class PdfPageBinding extends PdfPageBindingBase {
   /**
    * Slot 0 is not listed; slots 1 to 11 follow the order of the puts below.
    */
   public static final SparseIntArray pdfListViewIndexMap = new SparseIntArray();
   /**
    * Starts at 0; nothing in this class sets a bit, so hasPendingBindings stays false unless
    * another writer changes this field.
    */
   public long dirtyFlags;

   static {
      pdfListViewIndexMap.put(R.id.top_view, 1);
      pdfListViewIndexMap.put(R.id.icon_back, 2);
      pdfListViewIndexMap.put(R.id.title, 3);
      pdfListViewIndexMap.put(R.id.tv_save, 4);
      pdfListViewIndexMap.put(R.id.pdf_view, 5);
      pdfListViewIndexMap.put(R.id.image, 6);
      pdfListViewIndexMap.put(R.id.recyclerView, 7);
      pdfListViewIndexMap.put(R.id.tab_ocr, 8);
      pdfListViewIndexMap.put(R.id.tab_pdf, 9);
      pdfListViewIndexMap.put(R.id.tab_print, 10);
      pdfListViewIndexMap.put(R.id.tab_export, 11);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Checked under the same lock that executeBindings uses to clear the flags.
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

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   /**
    * Forwards the views unchanged; the base stores image as pageImage.
    */
   public PdfPageBinding(View root, ImageButton iconBack, ImageView image, View lineBottom, RecyclerView recyclerView, TextView tabExport, TextView tabOcr, TextView tabPdf, TextView tabPrint, TextView tvSave) {
      super(root, iconBack, image, lineBottom, recyclerView, tabExport, tabOcr, tabPdf, tabPrint, tvSave);
   }
}
