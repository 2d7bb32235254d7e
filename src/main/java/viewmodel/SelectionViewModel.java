/*
 * Picker state held as LiveData. File type defaults to FileType.FILE and selection mode to SINGLE.
 * checkable and singleSelectionEnabled start true, and loading starts false.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import types.FileType;
import picker.SelectionMode;

public class SelectionViewModel extends ViewModel {
    public final MutableLiveData fileType = new MutableLiveData(FileType.FILE);
    public final MutableLiveData checkable = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData selectionType = new MutableLiveData(SelectionMode.SINGLE);
    /**
     * Each instance creates its own empty ArrayList, so selections are never shared between
     * ViewModel instances.
     */
    public final MutableLiveData selectedItems = new MutableLiveData(new ArrayList());
    public final MutableLiveData singleSelectionEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
}
