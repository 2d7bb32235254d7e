package com.fd.scanner.base;

import androidx.recyclerview.widget.l1_2;

import i2.ViewBindingBase;

public final class BindingViewHolder extends l1_2 {

    public final ViewBindingBase binding;

    /**
     * The binding's root becomes the item view, so the two stay paired while the holder is reused.
     */
    public BindingViewHolder(ViewBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
