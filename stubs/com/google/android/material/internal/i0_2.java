package com.google.android.material.internal;

import android.view.View;

import padding.PaddingValues;
import viewcompat.InsetsHolder;

/** Stand-in for com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener. */
public interface i0_2 {
    InsetsHolder x(View view, InsetsHolder insets, PaddingValues initialPadding);
}
