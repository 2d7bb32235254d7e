/*
 * ViewModel holding two independent LiveData counters, both starting at 0, kept across
 * configuration changes.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {
    public final MutableLiveData count = new MutableLiveData(0);
    public final MutableLiveData countLiveData = new MutableLiveData(0);
}
