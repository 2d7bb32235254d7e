/*
 * Lists preview resolutions as text labels, and colors the one equal to selectedSize with the
 * accent color. Clicks are handled by a SizeClickListener built from this adapter, the context,
 * the holder and the position. The SizeListener is stored by setListener.
 */
package com.fd.scanner.adapter;

import android.content.Context;
import android.util.Size;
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

import listener.SizeClickListener;
import listener.SizeListener;

import app.ui.binding.TextItemBinding;

public class AdapterPreviewSize extends BaseViewAdapter<Size, TextItemBinding> {

    public Size selectedSize;
    public BindingViewHolder selectedHolder;
    public SizeListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_preview_size, parent, false);
        // Only one view is required, so a single null check decides whether creation throws.
        int id = R.id.value;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BindingViewHolder(
                new TextItemBinding((ConstraintLayout) view, titleText)
        );
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        Size size = (Size) item;
        TextItemBinding binding = (TextItemBinding) holder.binding;
        Context context = holder.itemView.getContext();

        // Sizes match when both width and height are equal. Only the first matching bind while
        // selectedHolder is null is accented. Once selectedHolder is set, every row is drawn in
        // titleColor.
        if(selectedHolder==null&&selectedSize!=null &&selectedSize.getWidth()==size.getWidth()&& selectedSize.getHeight()==size.getHeight()) {
            selectedHolder = holder;
            binding.titleText.setTextColor(context.getColor(R.color.colorAccent));
        }else
            binding.titleText.setTextColor(context.getColor(R.color.titleColor));

        // The label is whole megapixels, rounded by %.0f, followed by "00万", with the height
        // before the width. For 4000x3000: 12,000,000 / 1e6 = 12.0, which gives "1200万
        // (3000:4000)".
        float megapixels = size.getWidth() * size.getHeight() / 1000000f;
        String megapixelText = String.format("%.0f",megapixels);
        String title = megapixelText+"00万 (" + size.getHeight() + ":" + size.getWidth() + ")";
        binding.titleText.setText(title);
        binding.titleText.setOnClickListener(new SizeClickListener(this,context,holder,position));
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }

}
