/*
 * Shows export options as rows, each with a MenuItem's title and icon. Every row uses one layout,
 * so viewType is ignored and row creation goes straight to createViewHolder. bindItem fills the
 * two views and gives the row a GenericClickListener that holds this adapter and the row's
 * MenuItem. The ExportListener is stored by setListener and kept in a public field.
 */
package com.fd.scanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;

import databinding.ExportItemBinding;

import app.handler.GenericClickListener;

import listener.ExportListener;

import app.model.MenuItem;

public class AdapterExport extends BaseViewAdapter<MenuItem, ExportItemBinding> {
    public ExportListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_export, parent, false);
        // id is moved forward before each lookup, so the exception names the first view that is
        // missing. If image is found but value is not, id is R.id.value when the throw runs.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, id);
            if (value != null) {
                return new BindingViewHolder(new ExportItemBinding((LinearLayout) view, image, value));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        MenuItem menuItem = (MenuItem) item;
        ExportItemBinding binding = (ExportItemBinding) holder.binding;
        binding.value.setText(menuItem.title);
        binding.image.setImageResource(menuItem.iconResId);
        // A new click listener is made on every bind, so a recycled row never keeps the MenuItem
        // of the row it showed before.
        holder.itemView.setOnClickListener(new GenericClickListener(1,this,menuItem));
    }

    public void setListener(ExportListener listener) {
        this.listener = listener;
    }
}
