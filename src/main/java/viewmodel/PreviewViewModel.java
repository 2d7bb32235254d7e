/*
 * ViewModel holding count and position LiveData starting at 0, and a String title LiveData
 * starting empty.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PreviewViewModel extends ViewModel {
    public final MutableLiveData count = new MutableLiveData(0);
    public final MutableLiveData position = new MutableLiveData(0);
    public final MutableLiveData<String> title = new MutableLiveData<>("");
}
