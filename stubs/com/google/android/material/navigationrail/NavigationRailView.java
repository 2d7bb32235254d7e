package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for com.google.android.material.navigationrail.NavigationRailView: h, i, j = paddingTop/Bottom/Start system-window flags (null = follow fitsSystemWindows). */
public class NavigationRailView extends FrameLayout {
    public Boolean h;
    public Boolean i;
    public Boolean j;

    public NavigationRailView(Context context) {
        super(context);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
