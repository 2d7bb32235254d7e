package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction) under its shortened
 * names: c = add (op 1), g = hide, j = show, e = commit. The operations run in order on commit.
 */
public final class a_2 {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void c(int containerViewId, Fragment fragment, String tag, int op) {
        ops.add(() -> manager.add((ViewGroup) manager.host.findViewById(containerViewId), fragment, tag));
    }

    public a_2 g(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    public a_2 j(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    public int e(boolean allowStateLoss) {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
