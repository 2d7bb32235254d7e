/*
 * End-of-animation callback: mode 0 calls magicalView.g, while any other mode reports the finish
 * through callback C when one is set and otherwise does nothing.
 */
package magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.q_2;

public final class MagicalEndAnimatorListener extends AnimatorListenerAdapter {
    public final MagicalView magicalView;
    public final int mode;

    public MagicalEndAnimatorListener(MagicalView magicalView, int mode) {
        this.mode = mode;
        this.magicalView = magicalView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.magicalView.g();
                return;
            default:
                // The null check keeps the finish notification optional instead of throwing when
                // no callback is attached.
                if (this.magicalView.C != null) {
                    ((q_2) this.magicalView.C).b.onMojitoMagicalViewFinish();
                    return;
                }
                return;
        }
    }
}
