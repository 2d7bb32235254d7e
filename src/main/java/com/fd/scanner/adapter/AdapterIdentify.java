/*
 * Shows recognition-area tiles, each with a small image and a label, and marks one tile in the
 * accent color. At first the highlighted tile is the one whose value equals defaultItem's value.
 * selectedHolder records which holder was highlighted. Every row gets an IdentifyClickListener
 * that holds this adapter, the row's holder, the accent color and its ImageArea. The
 * IdentifyListener is stored by setOnItemClickListener.
 */
package com.fd.scanner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;

import listener.IdentifyClickListener;
import listener.IdentifyListener;

import app.model.ImageArea;

import databinding.IdentifyItemBinding;

/**
 * 功能识别适配器
 */
public class AdapterIdentify extends BaseViewAdapter<ImageArea, IdentifyItemBinding> {

    public IdentifyListener listener;


    /**
     * The holder drawn as selected. It stays null until a bind or another part of the code sets
     * it.
     */
    public BindingViewHolder selectedHolder;
    public ImageArea defaultItem;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_identify, parent, false);
        // The card is only checked for presence and is not passed into the binding. If it is
        // missing, the exception names it.
        int id = R.id.card;
        if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.image_bg;
                ImageView imageBg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageBg != null) {
                    id = R.id.value;
                    TextView value = (TextView) ViewBindings.findChildViewById(view, id);
                    if (value != null) {
                        return new BindingViewHolder(
                                new IdentifyItemBinding((ConstraintLayout) view, image, imageBg, value)
                        );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        ImageArea area = (ImageArea) item;
        IdentifyItemBinding binding = (IdentifyItemBinding) holder.binding;
        // The color is read from resources on every bind and handed to the click listener along
        // with the holder.
        int colorAccent = holder.itemView.getContext().getColor(R.color.colorAccent);

        // defaultItem and its value must be non-null here. Only the first matching bind while
        // selectedHolder is null gets the accent background and text. After that, every bind takes
        // the else branch, including a rebind of the default row, and is drawn with white text on
        // a transparent background.
        if(selectedHolder==null&&defaultItem.getValue().equals(area.getValue())){
            binding.imageBg.setBackgroundColor(colorAccent);
            binding.value.setTextColor(colorAccent);
            selectedHolder = holder;
        } else{
            binding.value.setTextColor(Color.parseColor("#FFFFFF"));
            binding.imageBg.setBackgroundColor(Color.parseColor("#00000000"));
        }

        binding.image.setImageResource(area.getImageSmallId());
        binding.value.setText(area.getValue());

        holder.itemView.setOnClickListener(new IdentifyClickListener(this,holder,colorAccent,area));
    }

    public void setOnItemClickListener(IdentifyListener listener) {
        this.listener = listener;
    }

}
