package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.MutableLiveData; k = setValue. */
public class MutableLiveData<T> extends c0_2<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
        super();
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
