/*
 * Base fragment that splits view setup into two abstract steps. onCreateView asks the subclass for
 * a view binding, stores it in binding and returns its root. onViewCreated then calls
 * initFragment, so subclasses can use binding there. TAG holds the runtime subclass's simple name,
 * not this base class's.
 */
package com.fd.scanner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewFragment<V extends ViewBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected V binding;

    public abstract V createBinding(final LayoutInflater inflater, @Nullable final ViewGroup container);
    public abstract void initFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }
}
