package com.fd.scanner.base;

import java.util.ArrayList;
import java.util.List;

import viewbinding.ViewBindingBase;

/**
 * 封装一份基本的简单view类型的adapter
 * @param <T> 数据类型
 * @param <V> 绑定类型（泛型）
 */
public abstract class BaseViewAdapter<T, V extends ViewBindingBase>
        extends BaseAdapter<V> {

    public List<T> items = new ArrayList<>();

    /**
     * Both the count and the binding read items directly. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Shows items in place of the current list (the list itself is kept, not copied).
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract void bindItem(BindingViewHolder holder, Object item, int position);
}
