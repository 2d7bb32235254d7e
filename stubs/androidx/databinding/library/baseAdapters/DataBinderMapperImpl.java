package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the data-binding library's own mapper, which maps no layouts. */
public class DataBinderMapperImpl extends d_2 {
    @Override
    public List<d_2> a() {
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding b(View view, int layoutId) {
        return null;
    }
}
