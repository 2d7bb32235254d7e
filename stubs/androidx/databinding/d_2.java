package androidx.databinding;

import android.view.View;

import java.util.List;

/** Stand-in for androidx.databinding.DataBinderMapper: a = collectDependencies, b = getDataBinder. */
public abstract class d_2 {
    public abstract List<d_2> a();

    public abstract ViewDataBinding b(View view, int layoutId);
}
