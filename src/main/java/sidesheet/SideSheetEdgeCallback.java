/*
 * Edge-specific geometry for a side sheet, given to SideSheetBehavior as a d_2 subclass. Edge 0
 * measures from the left, using leftMargin, the coordinator's left and positive velocity. Any
 * other edge value mirrors each calculation for the right. Every method reads the shared
 * behavior's fields live, so results track those fields as they change. D, E and m supply the ends
 * that j uses to turn an offset into a fraction, and T, U, O and d0 turn position and velocity
 * into decisions.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.d_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeCallback extends d_2 {
    /**
     * 0 selects the left-side formulas; every other value, not just 1, takes the right-side
     * default branch.
     */
    public final int edge;
    public final SideSheetBehavior sheetBehavior;

    public SideSheetEdgeCallback(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.sheetBehavior = sideSheetBehavior;
    }

    @Override // com.bumptech.glide.d_2
    public int J() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * The left edge returns negative l; other edges reuse D, so they share its clamp at zero.
     */
    @Override // com.bumptech.glide.d_2
    public int G() {
        switch (this.edge) {
            case 0:
                return -this.sheetBehavior.l;
            default:
                return D();
        }
    }

    @Override // com.bumptech.glide.d_2
    public int F() {
        switch (this.edge) {
            case 0:
                return this.sheetBehavior.o_3;
            default:
                return this.sheetBehavior.m;
        }
    }

    /**
     * Reads the margin on the anchored side; i below returns exactly the same value.
     */
    @Override // com.bumptech.glide.d_2
    public int C(ViewGroup.MarginLayoutParams layoutParams) {
        switch (this.edge) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }

    @Override // com.bumptech.glide.d_2
    public int i(ViewGroup.MarginLayoutParams layoutParams) {
        switch (this.edge) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }

    /**
     * Clamped at 0: for the right edge, m=1080, l=300, o_3=16 gives 764, but if l exceeded m the
     * result would be 0 rather than negative.
     */
    @Override // com.bumptech.glide.d_2
    public int D() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o_3);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.sheetBehavior;
                return Math.max(0, (sideSheetBehavior2.m - sideSheetBehavior2.l) - sideSheetBehavior2.o_3);
        }
    }

    /**
     * For the left edge this is l plus o_3, negated, so l=300 and o_3=16 give -316; the right edge
     * returns m unchanged.
     */
    @Override // com.bumptech.glide.d_2
    public int E() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o_3;
            default:
                SideSheetBehavior sideSheetBehavior2 = this.sheetBehavior;
                return sideSheetBehavior2.m;
        }
    }

    @Override // com.bumptech.glide.d_2
    public int I(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    /**
     * Adds o_3 beyond the view's right edge for the left side, or subtracts it before the view's
     * left edge for the right side.
     */
    @Override // com.bumptech.glide.d_2
    public int H(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.sheetBehavior.o_3;
            default:
                return view.getLeft() - this.sheetBehavior.o_3;
        }
    }

    /**
     * Linear fraction of offset between two ends. For the left edge, with E=-316 and D=16, offset
     * -150 gives 166/332=0.5; for the right edge, with m=1080 and D=764, offset 922 gives
     * 158/316=0.5. If the two ends are equal, float division yields infinity or NaN instead of
     * throwing.
     */
    @Override // com.bumptech.glide.d_2
    public float j(int offset) {
        switch (this.edge) {
            case 0:
                float minOffset = E();
                return (offset - minOffset) / (D() - minOffset);
            default:
                float edgePosition = this.sheetBehavior.m;
                return (edgePosition - offset) / (edgePosition - D());
        }
    }

    /**
     * Zero velocity counts as neither direction and returns false for both edges.
     */
    @Override // com.bumptech.glide.d_2
    public boolean O(float velocity) {
        switch (this.edge) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    /**
     * Both edges apply the same test: horizontal speed must exceed vertical speed and be over 500,
     * so (600, 100) passes while (600, 700) does not.
     */
    @Override // com.bumptech.glide.d_2
    public boolean U(float xVelocity, float yVelocity) {
        switch (this.edge) {
            case 0:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float abs = Math.abs(xVelocity);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float abs2 = Math.abs(xVelocity);
                    if (abs2 > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * The midpoints use integer division; for the right edge, m=1080 and D=764 give 922, so a view
     * whose left is 950 passes.
     */
    @Override // com.bumptech.glide.d_2
    public boolean T(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() < (D() - E()) / 2;
            default:
                return view.getLeft() > (this.sheetBehavior.m + D()) / 2;
        }
    }

    /**
     * Projects the view's edge by velocity scaled by k and tests the magnitude against 0.5; the
     * left edge uses getLeft and the right edge uses getRight.
     */
    @Override // com.bumptech.glide.d_2
    public boolean d0(View view, float velocity) {
        switch (this.edge) {
            case 0:
                float left = view.getLeft();
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                float abs = Math.abs((velocity * sideSheetBehavior.k) + left);
                return abs > 0.5f;
            default:
                float right = view.getRight();
                SideSheetBehavior sideSheetBehavior2 = this.sheetBehavior;
                float abs2 = Math.abs((velocity * sideSheetBehavior2.k) + right);
                return abs2 > 0.5f;
        }
    }

    /**
     * Writes nothing when offset exceeds m. The left edge stores margin as given; the right edge
     * ignores margin and uses m minus offset, so m=1080 and offset=900 give 180.
     */
    @Override // com.bumptech.glide.d_2
    public void n0(ViewGroup.MarginLayoutParams layoutParams, int offset, int margin) {
        switch (this.edge) {
            case 0:
                if (offset <= this.sheetBehavior.m) {
                    layoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                int limit = this.sheetBehavior.m;
                if (offset <= limit) {
                    layoutParams.rightMargin = limit - offset;
                    return;
                }
                return;
        }
    }

    /**
     * Unlike n0, this applies no bound check and always overwrites the anchored side's margin.
     */
    @Override // com.bumptech.glide.d_2
    public void m0(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        switch (this.edge) {
            case 0:
                layoutParams.leftMargin = margin;
                return;
            default:
                layoutParams.rightMargin = margin;
                return;
        }
    }
}
