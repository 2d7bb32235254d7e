package com.luck.picture.lib.magical;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for com.luck.picture.lib.magical.MagicalView: a = background alpha, o = alpha changed,
 * q = background view, C = the listener; b..l hold the start and end bounds of the zoom;
 * i(...) applies one animation step, g() ends it.
 */
public class MagicalView extends FrameLayout {
    public float a;
    public boolean o;
    public final View q;
    public Object C;
    public int b;
    public int c;
    public int d;
    public int e;
    public int i;
    public int j;
    public int k;
    public int l;

    public MagicalView(Context context) {
        super(context);
        q = new View(context);
        addView(q);
    }

    /** Applies one step of the zoom animation; there is no zoomed content in this stand-in. */
    public void i(boolean animate, float fraction, float startY, float endY, float startHeight, float endHeight,
            float startX, float endX, float startWidth, float endWidth) {
    }

    public void g() {
        a = 1f;
        q.setAlpha(a);
    }
}
