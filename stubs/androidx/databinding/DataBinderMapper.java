package androidx.databinding;

import android.view.View;

import java.util.List;

/** Stand-in for androidx.databinding.DataBinderMapper. */
public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
