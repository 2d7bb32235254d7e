/*
 * A ViewPager that never intercepts touches, so child views always receive them and finger swipes
 * do not change pages.
 */
package com.fd.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomFragmentViewPage extends ViewPager {

    public CustomFragmentViewPage(Context context) {
        super(context);
    }

    public CustomFragmentViewPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    /**
     * Returning false means the pager never takes over a gesture from its children.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
