package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding.ViewDataBinding.
 * <p>
 * mapBindings puts the root in slot 0, a view tagged "binding_N" in slot N and a view whose id is
 * a key of the map in that key's slot. A LiveData registered with updateLiveDataRegistration is
 * observed once a lifecycle owner is set; each change goes to onFieldChange, and when it answers true the
 * bindings run again on the main thread.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveData[] liveData;
    private final Observer[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;

    protected ViewDataBinding(View root, int localFieldCount) {
        mRoot = root;
        liveData = new LiveData[localFieldCount];
        observers = new Observer[localFieldCount];
    }

    public static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = 0;
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * The rebind is posted even while the lifecycle owner is below STARTED; the real class waits
     * until it is started.
     */
    public void requestRebind() {
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        MAIN.post(() -> {
            rebindPending = false;
            executeBindings();
        });
    }

    /**
     * Does nothing here; the real method notifies the property-change callbacks registered on the
     * binding.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) {
                liveData[i].observe(owner, observers[i]);
            }
        }
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData data) {
        if (liveData[localFieldId] == data) {
            return false;
        }
        if (liveData[localFieldId] != null) {
            liveData[localFieldId].removeObserver(observers[localFieldId]);
        }
        liveData[localFieldId] = data;
        if (data == null) {
            return true;
        }
        observers[localFieldId] = value -> {
            if (onFieldChange(localFieldId, data, 0)) {
                requestRebind();
            }
        };
        if (lifecycleOwner != null) {
            data.observe(lifecycleOwner, observers[localFieldId]);
        }
        return true;
    }
}
