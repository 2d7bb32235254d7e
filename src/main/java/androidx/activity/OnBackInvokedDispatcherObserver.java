/*
 * Does its only work when the activity's lifecycle reaches ON_CREATE, so the dispatcher receives
 * the activity's platform back dispatcher once per creation. Every other event passes with no
 * effect.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that hands the activity's platform back dispatcher to the
 * OnBackPressedDispatcher.
 */
public final class OnBackInvokedDispatcherObserver implements LifecycleEventObserver {
    /**
     * a is the dispatcher that receives the platform dispatcher; b is the activity that dispatcher
     * is read from.
     */
    public final OnBackPressedDispatcher a;
    public final ComponentActivity b;

    public OnBackInvokedDispatcherObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_CREATE acts. The platform dispatcher is stored in e, then d is called with the
        // dispatcher's own g.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = i_2.a(this.b);
            OnBackPressedDispatcher onBackPressedDispatcher = this.a;
            onBackPressedDispatcher.e = onBackInvokedDispatcher;
            // d runs only after e has been assigned, so whatever d does already sees the new
            // platform dispatcher.
            onBackPressedDispatcher.d(onBackPressedDispatcher.g);
        }
    }
}
