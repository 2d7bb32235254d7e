/*
 * Declares the abstract base for screens with a content area, confirm and export buttons, a close
 * button, two images and a RecyclerView. Subclasses pass the mapped views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public final Button exportButton;
  
  public final View contentView;
  
  public final ImageButton closeButton;
  
  public final Button confirmButton;
  
  public final ImageView image;
  
  public final RecyclerView itemList;
  
  public final ImageView watermarkImage;

  static {
    NO_FLAGS = 0;
  }
  
  public ListScreenBinding(View paramView, View view, Button paramButton1, Button paramButton2, ImageButton paramImageButton, ImageView paramImageView1, ImageView paramImageView2, RecyclerView paramRecyclerView) {
    // Zero observed slots: this base is bound to no view model or LiveData.
    super(paramView, 0);
    this.contentView = view;
    this.exportButton = paramButton1;
    this.confirmButton = paramButton2;
    this.closeButton = paramImageButton;
    this.image = paramImageView1;
    this.watermarkImage = paramImageView2;
    this.itemList = paramRecyclerView;
  }
}
