package com.google.android.material.internal;

import android.view.View;

import padding.PaddingValues;
import viewcompat.InsetsHolder;

/** Stand-in for com.google.android.material.internal.ViewUtils: isLayoutRtl and OnApplyWindowInsetsListener. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Stand-in for ViewUtils.OnApplyWindowInsetsListener. */
    public interface OnApplyWindowInsetsListener {
        InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets, PaddingValues initialPadding);
    }
}
