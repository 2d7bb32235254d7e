/*
 * Every method ignores its arguments and returns 0, 0f or false, or does nothing, so callers get
 * these fixed values unless a subclass overrides them.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for a class R8 merged into Glide's package: the base of Material's side-sheet delegate
 * (SheetDelegate), whose methods the subclass overrides.
 */
public class d_2 {
    public int J() {
        return 0;
    }

    public int G() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public int C(ViewGroup.MarginLayoutParams layoutParams) {
        return 0;
    }

    public int i(ViewGroup.MarginLayoutParams layoutParams) {
        return 0;
    }

    public int D() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public int I(CoordinatorLayout coordinatorLayout) {
        return 0;
    }

    public int H(View view) {
        return 0;
    }

    public float j(int offset) {
        return 0f;
    }

    public boolean O(float velocity) {
        return false;
    }

    public boolean U(float xVelocity, float yVelocity) {
        return false;
    }

    public boolean T(View view) {
        return false;
    }

    public boolean d0(View view, float velocity) {
        return false;
    }

    public void n0(ViewGroup.MarginLayoutParams layoutParams, int offset, int margin) {
    }

    public void m0(ViewGroup.MarginLayoutParams layoutParams, int margin) {
    }
}
