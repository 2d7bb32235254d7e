/*
 * Animator update callback whose behaviour depends on mode. Mode 0 passes the current animated
 * value, together with nine of the view's own fields, to magicalView.i. Any other mode sets flag
 * o, stores the value in a, applies it as alpha to q, and forwards it to callback C when one is
 * attached.
 */
package magical;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.q_2;

public final class MagicalAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MagicalView magicalView;
    public final int mode;

    public MagicalAlphaAnimatorListener(MagicalView magicalView, int mode) {
        this.mode = mode;
        this.magicalView = magicalView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // The Float cast requires a float-valued animator, such as one from
                // ValueAnimator.ofFloat, otherwise it throws ClassCastException.
                this.magicalView.i(false, ((Float) valueAnimator.getAnimatedValue()).floatValue(), this.magicalView.c, this.magicalView.i, this.magicalView.b, this.magicalView.l, this.magicalView.e, this.magicalView.j, this.magicalView.d, this.magicalView.k);
                return;
            default:
                this.magicalView.o = true;
                this.magicalView.a = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.magicalView.q.setAlpha(this.magicalView.a);
                // C is optional; without it the alpha is still applied locally.
                if (this.magicalView.C != null) {
                    ((q_2) this.magicalView.C).b.onMojitoBackgroundAlpha(this.magicalView.a);
                    return;
                }
                return;
        }
    }
}
