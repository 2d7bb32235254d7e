/*
 * Row holder that keeps the binding so bind code can reach the row's views without lookups.
 */
package com.fd.scanner.base;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Its root is the itemView passed to the superclass.
     */
    public final ViewBindingBase binding;

    public BindingViewHolder(ViewBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
