package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.FragmentPagerAdapter. The pager asks it for a page's
 * fragment, which the FragmentManager then adds to the pager.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;
    public final int behavior;

    public FragmentPagerAdapter(FragmentManager manager, int behavior) {
        this.manager = manager;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** instantiateItem: the page's fragment, its view added to the container. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        // getItem is called every time; the real adapter first looks the fragment up by this tag
        // and reuses it.
        Fragment fragment = getItem(position);
        manager.add(container, fragment, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }
}
