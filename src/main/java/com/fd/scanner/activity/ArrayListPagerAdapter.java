/*
 * Serves a fixed list of fragments to a ViewPager: getItem casts the element at a position to
 * Fragment, and getCount reports the list's current size.
 */
package com.fd.scanner.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ArrayListPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public ArrayListPagerAdapter(FragmentManager fm, ArrayList fragmentList) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so pages are told of visibility through
        // setUserVisibleHint.
        super(fm, 0);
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
