/*
 * Animator callback that moves a side sheet's margin on each frame. It combines startMargin, the
 * animated fraction and 0 through AnimationMath.lerp. It then passes the result, with the shared
 * marginParams, to m0 on sheetBehavior.a.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import anim.AnimationMath;

public final class SideSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheetBehavior;
    public final int startMargin;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final View view;

    public SideSheetAnimatorUpdateListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.sheetBehavior = sideSheetBehavior;
        this.marginParams = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.sheetBehavior.a.m0(this.marginParams, AnimationMath.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing layout param fields does not by itself trigger a layout pass, so without this
        // request the new margin would not show.
        this.view.requestLayout();
    }
}
