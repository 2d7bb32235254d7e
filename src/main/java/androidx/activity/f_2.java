/*
 * Builds a saved-state Bundle for one of several owners, chosen by an integer kind fixed at
 * construction. saveState switches on that kind and casts the stored target to the matching type,
 * so pairing a kind with the wrong target throws ClassCastException when state is saved.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;

import result.ActivityResultRegistry;

import savedstate.SavedStateProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class f_2 implements SavedStateProvider {
    public final int a;
    public final Object b;

    public f_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override // savedstate.SavedStateProvider
    public final Bundle saveState() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                Bundle bundle = new Bundle();
                ComponentActivity componentActivity = (ComponentActivity) obj;
                ActivityResultRegistry activityResultRegistry = componentActivity.h_3;
                LinkedHashMap linkedHashMap = activityResultRegistry.keyToRc;
                // Codes and keys come from the same LinkedHashMap, so both lists share its order:
                // entries {a=5, b=7} give codes [5, 7] and keys [a, b], and position i in one
                // matches position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
                // The pending results are copied into a new Bundle instead of being put in
                // directly.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.pendingResults));
                return bundle;
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                // The loop body is empty: markState is called again until it returns false.
                do {
                } while (FragmentActivity.markState(fragmentActivity.getSupportFragmentManager(), Lifecycle.State.CREATED));
                // The ON_STOP event is handled only after the marking loop has finished.
                fragmentActivity.v.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                // This kind saves no data of its own and always returns an empty Bundle.
                return new Bundle();
            case 2:
                // The fragment manager builds the whole Bundle itself.
                return ((FragmentManager) obj).saveAllStateInternal();
            default:
                // Every kind other than 0, 1 or 2 lands here, negative values included.
                return SavedStateHandle.a((SavedStateHandle) obj);
        }
    }
}
