/*
 * Runnable that defers one of two calls. Type 0 reports a font retrieval failure, carrying value,
 * to an OcrPagerAdapter. Any other type passes value to the SideSheetBehavior's z method for its
 * current view.
 */
package app.color;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DelayedAction implements Runnable {

    public final int type;

    public final Object target;
    public final int value;

    public DelayedAction(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((OcrPagerAdapter) target).onFontRetrievalFailed(value);
                break;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                // The view reference can hold nothing, and then no call is made.
                if (view != null) {
                    behavior.z(view, value, false);
                }
                break;
        }
    }
}
