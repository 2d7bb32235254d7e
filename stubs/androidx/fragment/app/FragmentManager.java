package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments of one activity, creates
 * each one's view in its container when it is added, and passes resume and pause on to them.
 */
public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Adds the fragment's view to the given container, as an add operation of a transaction does. */
    void add(ViewGroup container, Fragment fragment, String tag) {
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.host = host;
        fragment.tag = tag;
        fragments.add(fragment);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
            if (fragment.hidden) {
                view.setVisibility(View.GONE);
            }
        }
        if (host.a.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            resume(fragment);
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    private void resume(Fragment fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
    }

    void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            resume(fragment);
        }
    }

    void dispatchPause() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                fragment.onPause();
            }
        }
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /**
     * Returns the first fragment added with the tag; the real manager searches from the most
     * recently added.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Nothing is restored from the saved state here, so the bundle is empty. */
    public Bundle saveAllStateInternal() {
        return new Bundle();
    }
}
