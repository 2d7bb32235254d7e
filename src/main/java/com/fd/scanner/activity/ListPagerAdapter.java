/*
 * Serves a list of fragments to a ViewPager: getItem casts the element at a position to Fragment,
 * and getCount reports the list's size.
 */
package com.fd.scanner.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class ListPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;

    public ListPagerAdapter(FragmentManager fm, List fragmentList) {
        super(fm, 0);
        // The list is kept by reference, so getCount sees later changes to it on each call.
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
