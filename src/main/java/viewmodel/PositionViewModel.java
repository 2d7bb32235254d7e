/*
 * ViewModel pairing an untyped count with an Integer position, both LiveData starting at 0.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PositionViewModel extends ViewModel {
    public final MutableLiveData count = new MutableLiveData(0);
    public final MutableLiveData<Integer> position = new MutableLiveData<>(0);
}
