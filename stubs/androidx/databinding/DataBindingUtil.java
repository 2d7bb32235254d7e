package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for androidx.databinding.DataBindingUtil: inflate binds a layout through the app's mapper, sMapper. */
public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With attachToParent, the parent is what gets bound, not the added child as in the real
        // class.
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return (T) sMapper.getDataBinder(view, layoutId);
    }
}
