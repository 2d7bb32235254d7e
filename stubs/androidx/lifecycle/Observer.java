package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer. */
public interface Observer {
    /**
     * Takes Object, unlike the library's generic Observer<T>, which takes T.
     */
    void onChanged(Object value);
}
