package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding. */
public interface ViewBinding {
    View getRoot();
}
