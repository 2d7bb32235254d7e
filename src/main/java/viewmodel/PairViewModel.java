/*
 * ViewModel with two LiveData holders created without initial values, so each reads null until
 * set.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PairViewModel extends ViewModel {
    public final MutableLiveData first = new MutableLiveData();
    public final MutableLiveData second = new MutableLiveData();
}
