/*
 * Backs the scan preview pager: getItem casts the list element at a position to Fragment, and
 * getCount is the list size.
 */
package com.fd.scanner.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ScanPreviewPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public ScanPreviewPagerAdapter(FragmentManager fm, ArrayList fragmentList) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT; the list is kept by reference, not copied.
        super(fm, 0);
        fragments = fragmentList;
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
