package com.fd.scanner.base;

import android.view.ViewGroup;

import androidx.lifecycle.e;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.l1_2;

import i2.ViewBindingBase;

/**
 * 参数为泛型类型
 * @param <V> 列表项的绑定类型
 */
public abstract class BaseAdapter<V extends ViewBindingBase> extends l0_2 implements e {

    /**
     * Every viewType gets the same kind of holder from createViewHolder, because viewType is
     * ignored.
     */
    @Override
    public l1_2 i(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public abstract BindingViewHolder createViewHolder(ViewGroup parent);
}
