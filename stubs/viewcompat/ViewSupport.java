package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for androidx.core.view.ViewCompat: viewMap = its per-view animator map. */
public final class ViewSupport {
    public static WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
