/*
 * Static helpers for the platform back API: one casts an object to OnBackInvokedCallback, the
 * other registers a y_2 callback at overlay priority.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class o_2 {
    public static OnBackInvokedCallback d(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void l(OnBackInvokedDispatcher onBackInvokedDispatcher, y_2 backInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backInvokedCallback);
    }
}
