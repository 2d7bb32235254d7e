/*
 * Abstract holder for a screen with back, copy and save controls plus a PairViewModel, with no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.PairViewModel;

public abstract class TabBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton iconBack;
   public final TextView copyOriginal;
   public final TextView tvOriginal;
   public final TextView copyTranslate;
   public final TextView tvTranslate;
   public final TextView tvSave;
   /**
    * Not set by the constructor, so it stays null until a caller assigns it.
    */
   public PairViewModel tabState;


   /**
    * Parameter order differs from field order: copyTranslate comes first, then copyOriginal, then
    * iconBack.
    */
   public TabBindingBase(View root, TextView copyTranslate, TextView copyOriginal, ImageButton iconBack, TextView tvTranslate, TextView tvSave, TextView tvOriginal) {
      // Two local observable ids, as in CardBindingBase and PdfViewBindingBase.
      super(root, 2);
      this.copyTranslate = copyTranslate;
      this.copyOriginal = copyOriginal;
      this.iconBack = iconBack;
      this.tvTranslate = tvTranslate;
      this.tvSave = tvSave;
      this.tvOriginal = tvOriginal;
   }
}
