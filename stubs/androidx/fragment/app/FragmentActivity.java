package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity: owns the FragmentManager and passes resume
 * and pause on to its fragments. v is the fragments' lifecycle registry.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    public final LifecycleRegistry v = new LifecycleRegistry(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** True while some fragment below the given state still has to be moved. */
    public static boolean markState(FragmentManager manager, Lifecycle.State state) {
        // Always false and changes no fragment, unlike the real method, which sets the fragments'
        // lifecycle states.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        v.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        v.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }
}
