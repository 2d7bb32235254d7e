package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.drawerlayout.widget.DrawerLayout: a drawer is open while it is visible.
 * k = isDrawerOpen, g = getDrawerLockMode (always unlocked), b = closeDrawer.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean k(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    public int g(View drawer) {
        return 0;
    }

    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }
}
