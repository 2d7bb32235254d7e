/*
 * Shows a page label on a pager screen built from a CounterViewModel. The constructor maps 11
 * slots, clears the tags, marks a full bind and schedules a rebind. executeBindings observes the
 * model's count in slot 0 and countLiveData in slot 1, and writes "position/total" into pageLabel.
 * When either value changes, onFieldChange sets its dirty bit and the next pass rebuilds the whole
 * label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fd.scanner.R;
import com.fd.scanner.view.CustomFragmentViewPage;

import adapters.TextBindingAdapter;
import viewmodel.CounterViewModel;

public final class CropPagerBindingImpl extends CropPagerBinding {
  /**
   * Ids take slots 2 to 10. Slot 0 is the root and slot 1 is the tag-bound pageLabel. top_view and
   * title are located but not kept.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Bit 1 means count changed, bit 2 means countLiveData changed and bit 8 means the first bind.
   * The value -1 stays only until the constructor sets 8.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.icon_back, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.crop_left, 6);
    sViewsWithIds.put(R.id.crop_right, 7);
    sViewsWithIds.put(R.id.crop_roate, 8);
    sViewsWithIds.put(R.id.crop_all, 9);
    sViewsWithIds.put(R.id.crop_next, 10);
  }
  
  public CropPagerBindingImpl(View paramView) {
    // The slot count 11 covers slots 0 to 10: the root, pageLabel and the nine id slots.
    this(paramView, ViewDataBinding.mapBindings(paramView, 11, sViewsWithIds));
  }
  
  private CropPagerBindingImpl(View paramView, Object[] paramArrayOfObject) {
    // Slots map to fields as follows: crop_all goes to cropAll, crop_next to cropNext,
    // crop_roate to cropRotate, and tag slot 1 to pageLabel.
    super(paramView, (TextView)paramArrayOfObject[9], (ImageButton)paramArrayOfObject[6], (TextView)paramArrayOfObject[10], (ImageButton)paramArrayOfObject[7], (TextView)paramArrayOfObject[8], (ImageButton)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (CustomFragmentViewPage)paramArrayOfObject[5]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.pageLabel.setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      // Setting 8 passes the mask of 15 in executeBindings, so the label is written once even
      // before a model is set.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long l2;
    synchronized (this) {
      l2 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CounterViewModel counterViewModel = this.mViewModel;
    // Every dirty bit leads to the same work, because both values feed one string.
    long l3 = 15L & l2;
    Integer integer = null;
    String str = null;
    if (l3 != 0L) {
      LiveData countData;
      LiveData countLiveData;
      if (counterViewModel != null) {
        countData = counterViewModel.count;
        countLiveData = counterViewModel.countLiveData;
      } else {
        countData = null;
        countLiveData = null;
      } 
      int i = 0;
      // These slot numbers must match the cases in onFieldChange, so that a change to count sets
      // bit 1 and a change to countLiveData sets bit 2.
      updateLiveDataRegistration(0, countData);
      updateLiveDataRegistration(1, countLiveData);
      Integer total = countData != null ? (Integer)countData.getValue() : null;
      if (countLiveData != null) {
        integer = (Integer)countLiveData.getValue();
      } 
      // The addition runs before the concatenation, so a zero-based position of 2 gives "3/", and
      // a missing position counts as 0 and gives "1/".
      String prefix = (integer != null ? integer.intValue() : i) + 1 + "/";
      // For example, with a position of 2 and a count of 5, pageLabel shows "3/5".
      str = prefix + total;
    } 
    if (l3 != 0L)
      TextBindingAdapter.setText(this.pageLabel, str); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  /**
   * Slot 0 breaks out of the switch to the count handler, slot 1 goes to the countLiveData handler
   * and any other slot returns false.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        return onChangeViewModelCountLiveData((LiveData)paramObject, paramInt2);
      case 0:
        break;
    } 
    return onChangeViewModelCount((LiveData)paramObject, paramInt2);
  }

  /**
   * Only fieldId 0, a change of the whole value, sets bit 1 and asks for a rebind. The
   * countLiveData handler below does the same with bit 2.
   */
  private boolean onChangeViewModelCount(LiveData count, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCountLiveData(LiveData countLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
}
