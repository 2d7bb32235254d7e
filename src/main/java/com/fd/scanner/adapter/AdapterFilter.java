package com.fd.scanner.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.impl.ThumbnailOrCameraTask;
import androidx.camera.lifecycle.ThumbnailOrDialogCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import databinding.FilterItemBinding;

import app.handler.GenericClickListener;

import listener.PageListener;

import app.model.Album;

import task.AsyncTasks;

import util.BitmapUtils;

public class AdapterFilter extends BaseViewAdapter<Album, FilterItemBinding> {

    public PageListener listener;
    public Bitmap thumbnail = null;
    public Album selectedFilter = null;
    public final HashMap thumbnailCache = new HashMap<>();
    /** The strip created last, which findFilter reports. */
    public static AdapterFilter current;

    public AdapterFilter() {
        current = this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter, parent, false);
        RelativeLayout container = (RelativeLayout) view;
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, id);
            if (value != null) {
                // The root layout is passed twice, as root and as container; selection state is
                // set on it.
                FilterItemBinding mBinding = new FilterItemBinding(container, container, image, value);
                return new BindingViewHolder(mBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        Album filter = (Album) item;
        FilterItemBinding binding = (FilterItemBinding) holder.binding;
        binding.value.setText(filter.getName());
        // The shared thumbnail goes in first as a placeholder, so a recycled row does not keep the
        // previous filter's image meanwhile.
        binding.image.setImageBitmap(thumbnail);
        // Reset first because holders are reused; only the row whose id matches selectedFilter
        // gets selected.
        binding.container.setSelected(false);
        if (selectedFilter != null && selectedFilter.getId() == filter.getId()) {
            binding.container.setSelected(true);
        }

        if (thumbnail != null) {
            // Cached images are keyed by filter id; without a source thumbnail nothing is looked
            // up or generated.
            if (thumbnailCache.containsKey(filter.getId())) {
                binding.image.setImageBitmap((Bitmap) thumbnailCache.get(filter.getId()));
            } else {
                AsyncTasks.execute(new ThumbnailOrCameraTask(this, filter, holder, 4), new ThumbnailOrDialogCallback(11, holder));
            }
        }

        holder.itemView.setOnClickListener(new GenericClickListener(2,this,filter));
    }

    /**
     * The strip showing filter (the one created last) paired with the filter's slot in it, which
     * is the filter's id.
     */
    public static Map.Entry<AdapterFilter, Integer> findFilter(Album filter) {
        return new AbstractMap.SimpleEntry<>(current, filter.getId());
    }

    /**
     * Puts filter, with its rendered pages, back in its slot; select also makes it the chosen
     * filter. Nothing is redrawn here, so it may run off the main thread.
     */
    public void updateFilterItem(Album filter, boolean select) {
        if (filter.getId() >= 0 && filter.getId() < items.size()) {
            items.set(filter.getId(), filter);
        }
        if (select) {
            selectedFilter = filter;
        }
    }

    public void selectFilter(Album filter) {
        selectedFilter = filter;
        // Rebinds every row so the old highlight is cleared and the new one set.
        notifyDataSetChanged();
    }

    public void setOnFilterClickListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Centre-crops to a square, then scales to 200x200. E.g. 1200x800: the square is 800 wide,
     * drawn at x -200, y 0, cutting 200 px from each side. A null bitmap clears the thumbnail.
     * Every call drops the previews made from the old image and rebinds all rows.
     */
    public void makeThumbnail(Bitmap bitmap) {
        thumbnailCache.clear();
        if (bitmap != null) {
            int shortedEdge = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap squaredBitmap = Bitmap.createBitmap(shortedEdge, shortedEdge, Bitmap.Config.ARGB_8888);

            new Canvas(squaredBitmap).drawBitmap(bitmap,
                    -(bitmap.getWidth() - shortedEdge) / 2f,
                    -(bitmap.getHeight() - shortedEdge) / 2f,
                    null);

            thumbnail = BitmapUtils.scaleBitmap(squaredBitmap, 200, 200);
        } else {
            thumbnail = null;
        }
        notifyDataSetChanged();
    }
}
