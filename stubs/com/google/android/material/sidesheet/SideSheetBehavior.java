package com.google.android.material.sidesheet;

import android.view.View;

import com.bumptech.glide.d_2;

import java.lang.ref.WeakReference;

/**
 * Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: a = the sheet delegate,
 * k = hide friction, l = child width, m = parent width, n = parent inner edge, o_3 = inner margin,
 * p = the sheet view; z(view, state, releasing) = startSettling, which here only records the state.
 */
public class SideSheetBehavior {
    public d_2 a;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o_3;
    public WeakReference<View> p = new WeakReference<>(null);
    public int state;

    /**
     * Only records the new state; the library's startSettling also moves the sheet toward that
     * state's position.
     */
    public void z(View child, int newState, boolean releasing) {
        state = newState;
    }
}
