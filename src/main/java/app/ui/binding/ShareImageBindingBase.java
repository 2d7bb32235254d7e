/*
 * Abstract holder for the share image screen's views, with no observed data and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are filled by position from the constructor, so ShareImageBinding must pass views in
 * exactly this parameter order.
 */
public abstract class ShareImageBindingBase extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final Button btnShare;
   public final ImageView excelImage;
   public final ImageButton iconBack;
   public final RadioButton image;
   public final RelativeLayout imageView;
   public final RadioGroup radioGroup;
   public final RadioButton text;
   public final LinearLayout textView;
   public final TextView tvSave;


   /**
    * Parameter order matches field order here, unlike the slot order used by the subclass.
    */
   public ShareImageBindingBase(View root, Button btnShare, ImageView excelImage, ImageButton iconBack, RadioButton image, RelativeLayout imageView, RadioGroup radioGroup, RadioButton text, LinearLayout textView, TextView tvSave) {
      // Zero local observable ids, matching the subclass that rejects every field change.
      super(root, 0);
      this.btnShare = btnShare;
      this.excelImage = excelImage;
      this.iconBack = iconBack;
      this.image = image;
      this.imageView = imageView;
      this.radioGroup = radioGroup;
      this.text = text;
      this.textView = textView;
      this.tvSave = tvSave;
   }
}
