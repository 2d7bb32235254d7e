package fab;

import android.view.ViewGroup;

/** Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.Size. */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getStartPadding();

    int getEndPadding();

    ViewGroup.LayoutParams createLayoutParams();
}
