/*
 * Binds the camera preview layout to a SelectionViewModel. The constructor maps the view tree into
 * 16 slots and builds the two nested holders from their slots. It then marks a full bind and
 * schedules executeBindings. That method reads dirty bits under a lock and observes the model's
 * checkable and selectedItems LiveData through slots 0 and 1. It updates visibility, the count
 * text and clickability. LiveData changes come back through onFieldChange, which sets a dirty bit
 * so the next pass recomputes only what depends on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;

import java.util.List;

import credential.CredentialView;
import selection.LayoutSelectionModeBinding;
import adapters.TextBindingAdapter;
import viewmodel.SelectionViewModel;

public final class CameraPreviewBindingImpl extends CameraPreviewBinding {

  /**
   * Maps layout ids to slots 6 to 15. Slots 0 to 5 hold the root and the five views found through
   * binding tags, which are the ones whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 1 means checkable changed, bit 2 means selectedItems changed, bit 4 means the view model
   * was replaced and bit 8 asks for a full first bind. The value -1 keeps every bit set until the
   * constructor narrows it to 8.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.credential_view, 6);
    sViewsWithIds.put(R.id.layout_selection_mode, 7);
    sViewsWithIds.put(R.id.view_preview, 8);
    sViewsWithIds.put(R.id.center_image, 9);
    sViewsWithIds.put(R.id.title_type_view, 10);
    sViewsWithIds.put(R.id.back_img, 11);
    sViewsWithIds.put(R.id.camera_hd, 12);
    sViewsWithIds.put(R.id.camera_flash, 13);
    sViewsWithIds.put(R.id.icon_alume, 14);
    sViewsWithIds.put(R.id.preview_image, 15);
  }
  
  public CameraPreviewBindingImpl(View paramView) {
    // The slot count 16 must exceed the highest slot used, which is 15 for preview_image.
    this(paramView, ViewDataBinding.mapBindings(paramView, 16, sViewsWithIds));
  }
  
  private CameraPreviewBindingImpl(View paramView, Object[] paramArrayOfObject) {
    // The casts must match the view types in the layout, or construction fails with a
    // ClassCastException. Slots 6 and 7 pass through the helper binders because they are nested
    // layouts, not single views.
    super(paramView, (ImageButton)paramArrayOfObject[11], (ImageView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[12], (ImageView)paramArrayOfObject[9], bindCredentialView(paramArrayOfObject[6]), (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[2], (RelativeLayout)paramArrayOfObject[3], (ImageView)paramArrayOfObject[5], bindLayoutSelectionMode(paramArrayOfObject[7]), (ImageView)paramArrayOfObject[15], (TextView)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[10], (PreviewView)paramArrayOfObject[8]);
    // The binding tags are cleared after mapping so the views no longer carry them.
    this.doneText.setTag(null);
    this.selectionLayout.setTag(null);
    this.checkableImage.setTag(null);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    this.countText.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      // Bit 8 is included in the masks 13, 14 and 15, so the first executeBindings sets
      // visibility, the count and clickability even with no model.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * Checks the children in the order identify, image, recyclerView, start, title. A missing child
   * throws before any later lookup, and a null slot returns null instead of a panel.
   */
  private static CredentialView bindCredentialView(Object paramObject) {
    if (paramObject != null) {
      View view = (View)paramObject;
      int i = R.id.identify;
      LinearLayout identifyLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
      if (identifyLayout != null) {
        i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
          i = R.id.recyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
          if (recyclerView != null) {
            i = R.id.start;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
              i = R.id.title;
              // title must be present, but it is not passed to CredentialView.
              if ((TextView) ViewBindings.findChildViewById(view, i) != null) return new CredentialView((LinearLayout)view, identifyLayout, imageView, recyclerView, textView2);
            }
          } 
        } 
      } 
      // i still holds the id of the lookup that failed, so the message names the first missing
      // child.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    } 
    return null;
  }
  
  /**
   * Builds the selection-mode holder from a slot the same way: multiple, radioGroup and single
   * must all exist, and the root itself must be a LinearLayout.
   */
  private static LayoutSelectionModeBinding bindLayoutSelectionMode(Object paramObject) {
    if (paramObject != null) {
      View view = (View)paramObject;
      int i = R.id.multiple;
      RadioButton view1 = (RadioButton) ViewBindings.findChildViewById(view, i);
      if (view1 != null) {
        i = R.id.radioGroup;
        RadioGroup view2 = (RadioGroup) ViewBindings.findChildViewById(view, i);
        if (view2 != null) {
          i = R.id.single;
          RadioButton view3 = (RadioButton) ViewBindings.findChildViewById(view, i);
          if (view3 != null) {
            LinearLayout layout = (LinearLayout) view;
            LayoutSelectionModeBinding binding = new LayoutSelectionModeBinding();
            binding.rootView = layout;
            binding.multipleButton = view1;
            binding.modeGroup = view2;
            binding.singleButton = view3;
            return binding;
          }
        } 
      } 
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    } 
    return null;
  }
  
  /**
   * The dirty bits are copied and reset inside one lock. A change that arrives while the views are
   * being updated sets a fresh bit and causes another pass, and is not lost.
   */
  @Override
  public final void executeBindings() {
    long l2;
    synchronized (this) {
      l2 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SelectionViewModel selectionViewModel = this.mViewModel;
    List list = null;
    String str = null;
    int visibility = View.VISIBLE;
    boolean bool4;
    // A mask of 15 tests every bit. With none set, both outputs keep their defaults and neither
    // update block runs.
    if ((15L & l2) != 0L) {
      // A mask of 13 is bits 1, 4 and 8, so the checkable value is re-read when it changes, when
      // the model changes or on the first bind.
      if ((l2 & 13L) != 0L) {
        LiveData checkable;
        if (selectionViewModel != null) {
          checkable = selectionViewModel.checkable;
        } else {
          checkable = null;
        } 
        // Slot 0 here must match case 0 in onFieldChange, or checkable changes will never
        // dirty bit 1.
        updateLiveDataRegistration(0, checkable);
        Boolean bool;
        if (checkable != null) {
          bool = (Boolean)checkable.getValue();
        } else {
          bool = null;
        } 
        // A missing model, LiveData or value all give false, which leaves checkableImage not
        // clickable.
        if (bool != null) {
          bool4 = bool;
        } else {
          bool4 = false;
        }
      } else {
        bool4 = false;
      } 
      // A mask of 14 is bits 2, 4 and 8: the selected list changed, the model changed or this is
      // the first bind.
      long l3 = l2 & 14L;
      if (l3 != 0L) {
        LiveData selectedItems;
        if (selectionViewModel != null) {
          selectedItems = selectionViewModel.selectedItems;
        } else {
          selectedItems = null;
        } 
        boolean bool1 = true;
        // Slot 1 pairs with case 1 in onFieldChange, which sets bit 2 when the list changes.
        updateLiveDataRegistration(1, selectedItems);
        if (selectedItems != null) {
          list = (List)selectedItems.getValue();
        } 
        int i;
        if (list != null) {
          i = list.size();
        } else {
          i = 0;
        }
        // The count becomes text: a list of 3 items gives "3", and a null model, LiveData or list
        // gives "0".
        str = "" + i;
        // A count of 0 or less sets visibility to GONE, so an empty selection hides the done
        // button, the selection bar and the count.
        if (i <= 0) {
          bool1 = false;
        }
        if (l3 != 0L) {
          l2 |= bool1 ? 32L : 16L;
        } 
        if (!bool1) {
          visibility = View.GONE;
        }
      }
    } else {
      bool4 = false;
    } 
    // The done button, the selection bar and the count share one visibility, and they update only
    // on selection, model or full-bind bits.
    if ((14L & l2) != 0L) {
      this.doneText.setVisibility(visibility);
      this.selectionLayout.setVisibility(visibility);
      TextBindingAdapter.setText(this.countText, str);
      this.countText.setVisibility(visibility);
    } 
    // Clickability changes only on bits 1, 4 or 8, so a change to the selected list alone leaves
    // it as it was.
    if ((13L & l2) != 0L)
      this.checkableImage.setClickable(bool4); 
  }
  
  /**
   * Reports true while any dirty bit is still set, for example right after setViewModel and before
   * its scheduled rebind has run.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      case 0:
        return onChangeViewModelCheckable((LiveData)paramObject, paramInt2);
      case 1:
        return onChangeViewModelSelectedItems((LiveData)paramObject, paramInt2);
      default:
        return false;
    } 
  }

  /**
   * Only fieldId 0, a change of the whole LiveData value, sets bit 1. Any other id returns false
   * and sets no bit.
   */
  private boolean onChangeViewModelCheckable(LiveData checkable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Works the same as the checkable handler but sets bit 2, which reaches only the mask-14 block.
   */
  private boolean onChangeViewModelSelectedItems(LiveData selectedItems, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void setViewModel(SelectionViewModel paramSelectionViewModel) {
    this.mViewModel = paramSelectionViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(1);
    requestRebind();
  }
}
