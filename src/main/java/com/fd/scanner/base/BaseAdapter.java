/*
 * RecyclerView adapter base that hands holder creation to subclasses through createViewHolder.
 */
package com.fd.scanner.base;

import android.view.ViewGroup;

import androidx.lifecycle.e;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

/**
 * 参数为泛型类型
 * @param <V> 列表项的绑定类型
 */
public abstract class BaseAdapter<V extends ViewBindingBase> extends RecyclerView.Adapter<BindingViewHolder> implements e {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return createViewHolder(parent);
    }

    public abstract BindingViewHolder createViewHolder(ViewGroup parent);
}
