/*
 * Serves a fixed list of fragments to a ViewPager: getItem casts the element at a position to
 * Fragment, and getCount reports the list's current size.
 */
package com.fd.scanner.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ArrayListPagerAdapterHint extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public ArrayListPagerAdapterHint(FragmentManager fm, ArrayList fragmentList) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page on screen is resumed,
        // and the others stay STARTED.
        super(fm, 1);
        this.fragments = fragmentList;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
