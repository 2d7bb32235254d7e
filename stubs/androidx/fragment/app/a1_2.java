package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.FragmentPagerAdapter under its shortened names: g = getItem,
 * c = getCount. The pager asks it for a page's fragment, which the FragmentManager then adds to
 * the pager.
 */
public abstract class a1_2 {
    private final FragmentManager manager;
    public final int behavior;

    public a1_2(FragmentManager manager, int behavior) {
        this.manager = manager;
        this.behavior = behavior;
    }

    public abstract Fragment g(int position);

    public abstract int c();

    /** instantiateItem: the page's fragment, its view added to the container. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = g(position);
        manager.add(container, fragment, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }
}
