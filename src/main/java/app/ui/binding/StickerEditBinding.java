/*
 * Binds a sticker editing layout through the fields of ListScreenBinding. It maps 13 slots by id
 * and passes seven of them to the base constructor. Nothing is observed, so executeBindings only
 * clears the dirty flag that the constructor set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;

public final class StickerEditBinding extends ListScreenBinding{

  /**
   * Ids take slots 1 to 12 and slot 0 is the root. top_view, title, tv_save, fl and stickerView
   * are located but not kept.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.icon_back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tv_save, 4);
    sViewsWithIds.put(R.id.a4, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.image2, 7);
    sViewsWithIds.put(R.id.fl, 8);
    sViewsWithIds.put(R.id.stickerView, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.btn_save, 11);
    sViewsWithIds.put(R.id.btn_export, 12);
  }

  public StickerEditBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 13, sViewsWithIds));
  }

  private StickerEditBinding(View view, Object[] objArr) {
    // Field names follow the base class, not the ids. a4 becomes contentView, btn_export becomes
    // exportButton, btn_save becomes confirmButton and icon_back becomes closeButton. image and
    // image2 fill the two ImageViews.
    super(view, (View) objArr[5], (Button) objArr[12], (Button) objArr[11], (ImageButton) objArr[2], (ImageView) objArr[6], (ImageView) objArr[7], (RecyclerView) objArr[10]);
    ((LinearLayout) objArr[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      // Bit 1 is the only flag. It stays set until the scheduled rebind clears it, and until then
      // hasPendingBindings returns true.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    // No views are written here, because the layout has no bound expressions. Clearing the flag is
    // all that ends a pending state.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
    
  }

  @Override
  public final boolean onFieldChange(int localFieldId, final Object observable, int fieldId) {
    return false;
  }
  
}
