package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/** Stand-in for androidx.activity.ComponentActivity.Api33Impl: a = getOnBackInvokedDispatcher. */
public final class i_2 {
    private i_2() {
    }

    public static OnBackInvokedDispatcher a(ComponentActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
