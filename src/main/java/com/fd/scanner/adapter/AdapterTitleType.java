/*
 * Shows file-type titles as a row of text labels, with the one whose value matches selectedType in
 * white and the rest in grey. Every row uses one layout, so viewType is ignored. Each row gets a
 * TitleClickListener that holds this adapter, its holder and its FileType. updateItems swaps in a
 * new list and rebinds all rows.
 */
package com.fd.scanner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import action.TitleClickListener;

import listener.TitleListener;

import app.ui.binding.TitleItemBinding;

import types.FileType;

public class AdapterTitleType extends BaseViewAdapter<FileType, TitleItemBinding> {

    public TitleListener listener;
    public FileType selectedType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scanner_type, parent, false);
        int id = R.id.value;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BindingViewHolder(new TitleItemBinding((ConstraintLayout) view, titleText));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        FileType type = (FileType) item;
        TitleItemBinding binding = (TitleItemBinding) holder.binding;

        // 更新标题选中状态
        if (null != selectedType && Objects.equals(selectedType.getValue(), type.getValue())) {
            // Types are matched by getValue through Objects.equals, so two null values also count
            // as a match. When selectedType is null, every title is grey.
            binding.titleText.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            binding.titleText.setTextColor(Color.parseColor("#FF777777"));
        }
        binding.titleText.setText(type.getValue());

        // 点击监听
        holder.itemView.setOnClickListener(new TitleClickListener(this,holder,type,1));
    }


    /**
     * The given list itself becomes the adapter's list, and a full rebind follows. Changes made to
     * that list later show up at the next bind.
     */
    public void updateItems(ArrayList<FileType> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    /**
     * This stores the same field as setListener, so whichever of the two is called last decides
     * the listener.
     */
    public void setOnItemSelectListener(TitleListener listener) {
        this.listener = listener;
    }

}
