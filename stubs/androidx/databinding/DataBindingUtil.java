package androidx.databinding;

/** Stand-in for androidx.databinding.DataBindingUtil: a is the app's mapper. */
public class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
