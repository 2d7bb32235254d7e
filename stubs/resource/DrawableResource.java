/*
 * Unlike Glide's resource, it cannot report size or recycle.
 */
package resource;

import android.graphics.drawable.AnimatedImageDrawable;

/** Stand-in for Glide's AnimatedImageDecoder.AnimatedImageDrawableResource: holds the drawable. */
public class DrawableResource {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public DrawableResource(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
