package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

/** Stand-in for androidx.core.view.WindowInsetsCompat: impl.getInsets(typeMask) reads the platform insets. */
public class InsetsHolder {
    public final Impl impl;

    public InsetsHolder(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    /** Stand-in for WindowInsetsCompat.Impl. */
    public static class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public InsetValues getInsets(int typeMask) {
            Insets value = insets.getInsets(typeMask);
            return new InsetValues(value.left, value.top, value.right, value.bottom);
        }
    }
}
