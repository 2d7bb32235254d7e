/*
 * Shows the page thumbnails of a scan, followed by one extra cell for adding a page. getItemCount
 * reports one more than the number of paths. onBindViewHolder sends positions past the last path
 * to the add-cell setup and hands the others to the base class, whose binding fills the page
 * image, its 1-based number and its click handlers. Deleting, adding and previewing are done
 * through the three listeners set by their setters. The preview listener must be set before a page
 * is clicked.
 */
package com.fd.scanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;
import com.google.android.material.datepicker.CloseOrAddClickListener;

import callback.ActivityCallback;

import listener.AddListener;
import listener.DeleteListener;
import listener.PreviewListener;
import listener.ScanClickListener;
import listener.ScanLongClickListener;

import app.ui.binding.ThumbnailItemBinding;

/**
 * 进入扫描后的文件图片缩略图列表 适配器
 */
public class AdapterScanFiles extends BaseViewAdapter<String, ThumbnailItemBinding> {

    public DeleteListener deleteListener;
    public AddListener addListener;
    public PreviewListener previewListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scan_files, parent, false);
        // id follows each lookup, so the exception names the first required view that is missing.
        // addImage is wrapped in an ActivityCallback, and the binding reaches it through
        // listLayout.target.
        int id = R.id.addImage;
        View addImage = ViewBindings.findChildViewById(view, id);
        if (addImage != null) {
            ActivityCallback listLayout = new ActivityCallback(24, (RelativeLayout) addImage);
            id = R.id.close;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbnailImage != null) {
                id = R.id.imageView;
                ImageView checkImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (checkImage != null) {
                    id = R.id.value;
                    TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (countText != null) {
                        return new BindingViewHolder(new ThumbnailItemBinding((ConstraintLayout) view, listLayout, thumbnailImage, checkImage, countText));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        String path = (String) item;
        ThumbnailItemBinding binding = (ThumbnailItemBinding) holder.binding;
        ((RelativeLayout) binding.listLayout.target).setVisibility(View.INVISIBLE);
        // The add view is hidden here because a recycled holder may last have been the add cell.
        // Numbers are 1-based, so position 0 shows "1".
        binding.countText.setText(String.valueOf(position + 1));

        // The page image is drawn into checkImage, and the close view receives the
        // ScanClickListener for this position and holder.
        Glide.with(binding.checkImage.getContext()).load(path).into(binding.checkImage);
        binding.thumbnailImage.setOnClickListener(new ScanClickListener(this,position,holder));
        holder.itemView.setOnLongClickListener(new ScanLongClickListener());
        // 点击页面打开预览（也替换加号格留下的点击）
        holder.itemView.setOnClickListener(v -> previewListener.onPreview(v.getContext(), items, position));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ThumbnailItemBinding binding = (ThumbnailItemBinding) holder.binding;
        // The add cell is the only position not below items.size(). With 3 paths, positions 0 to 2
        // are pages and position 3 shows the add view, with the close view hidden. Pages set the
        // close view visible again before binding, because a recycled holder may still have it
        // GONE.
        if (position >= items.size()) {
            ((RelativeLayout) binding.listLayout.target).setVisibility(View.VISIBLE);
            binding.thumbnailImage.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new CloseOrAddClickListener(7,this));
        } else {
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra count makes room for the add cell. An empty list still yields one row, which
        // is the add cell alone.
        return items.size() + 1;
    }

    public void setAddListener(AddListener listener) {
        this.addListener = listener;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setPreviewListener(PreviewListener listener) {
        this.previewListener = listener;
    }
}
