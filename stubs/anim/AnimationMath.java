package anim;

/** Stand-in for com.google.android.material.animation.AnimationUtils (lerp). */
public final class AnimationMath {
    private AnimationMath() {
    }

    /**
     * The fraction comes second here, while the library's lerp takes it last.
     */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
