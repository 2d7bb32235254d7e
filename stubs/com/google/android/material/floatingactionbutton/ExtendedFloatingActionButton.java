package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton: its collapsed size and padding. */
public class ExtendedFloatingActionButton extends Button {
    public int collapsedSize = -1;
    /**
     * Fixed at 24dp here; Material reads the icon size from the button's attributes.
     */
    public int iconSize;

    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public int getCollapsedSize() {
        return collapsedSize >= 0 ? collapsedSize : Math.min(getPaddingStart(), getPaddingEnd()) * 2 + iconSize;
    }

    public int getCollapsedPadding() {
        return (getCollapsedSize() - iconSize) / 2;
    }
}
