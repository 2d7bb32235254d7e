package com.google.android.material.internal;

import android.view.View;

/** Stand-in for com.google.android.material.internal.ViewUtils: j = isLayoutRtl. */
public final class g0_2 {
    private g0_2() {
    }

    public static boolean j(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
