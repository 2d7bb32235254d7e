/*
 * Fragment base that inflates a view binding in onCreateView, records the host activity as
 * context, calls initView and returns the binding's root.
 */
package com.fd.scanner.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import viewbinding.ViewBindingBase;

public abstract class BaseFragment<T extends ViewBindingBase> extends Fragment {

    protected T binding;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView so that initView can reach the views; context is taken from the
        // host activity at the same point.
        binding = inflateBinding(inflater, container);
        context = getActivity();
        initView();
        return binding.getRoot();
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

}
