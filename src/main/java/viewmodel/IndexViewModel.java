/*
 * ViewModel exposing index and count as LiveData, both starting at 0, for observers.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IndexViewModel extends ViewModel {
    public final MutableLiveData index = new MutableLiveData(0);
    public final MutableLiveData count = new MutableLiveData(0);
}
