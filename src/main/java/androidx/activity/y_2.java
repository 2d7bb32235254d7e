/*
 * Passes a platform back-invoked event to one stored target. The integer kind fixed at
 * construction picks the cast and the call, so a mismatched target fails with ClassCastException.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatDelegateImpl;

import back.Action;

public final class y_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public y_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((x_2) this.b).invoke();
                return;
            case 1:
                ((AppCompatDelegateImpl) this.b).onBackPressed();
                return;
            case 2:
                ((Runnable) this.b).run();
                return;
            // Every kind other than 0, 1 or 2 treats the target as an Action.
            default:
                ((Action) this.b).execute();
                return;
        }
    }
}
