package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/**
 * Stand-in for androidx.activity.OnBackPressedDispatcher: e = the platform dispatcher, g = whether
 * a back callback is enabled, d(boolean) = register or unregister its back callback there.
 */
public class OnBackPressedDispatcher {
    public OnBackInvokedDispatcher e;
    public boolean g;
    private final Runnable fallback;
    private final y_2 callback;
    private boolean registered;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallback = fallbackOnBackPressed;
        this.callback = new y_2(2, (Runnable) this::onBackPressed);
    }

    /**
     * Always runs the fallback, unlike AndroidX, which first hands the press to the last enabled
     * added callback.
     */
    public void onBackPressed() {
        if (fallback != null) {
            fallback.run();
        }
    }

    public void d(boolean shouldBeRegistered) {
        if (e == null) {
            return;
        }
        if (shouldBeRegistered && !registered) {
            o_2.l(e, callback);
            registered = true;
        } else if (!shouldBeRegistered && registered) {
            e.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }
}
