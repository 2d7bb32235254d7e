/*
 * Keeps exactly one highlighted row in AdapterIdentify's credential strip. On a tap, the holder
 * stored in adapter.selectedHolder is reset, this listener's own holder is styled with the accent,
 * and that holder becomes the new selection before the adapter's listener is told. The adapter's
 * shared selectedHolder is how each row's listener finds the previously selected row.
 */
package listener;

import android.graphics.Color;
import android.view.View;

import com.fd.scanner.adapter.AdapterIdentify;
import com.fd.scanner.base.BindingViewHolder;

import app.model.ImageArea;
import databinding.IdentifyItemBinding;

/**
 * Tap on one credential type: the old row goes back to white text on a clear background, this one
 * takes the accent, and the adapter's listener gets the type.
 */
public final class IdentifyClickListener implements View.OnClickListener {
    public final AdapterIdentify adapter;
    public final BindingViewHolder holder;
    public final int colorAccent;
    public final ImageArea area;

    public IdentifyClickListener(AdapterIdentify adapter, BindingViewHolder holder, int colorAccent, ImageArea area) {
        this.adapter = adapter;
        this.holder = holder;
        this.colorAccent = colorAccent;
        this.area = area;
    }

    @Override
    public void onClick(View view) {
        // This is null before the first tap, so nothing is reset then. Tapping the selected row
        // again resets it and then re-highlights it.
        if (adapter.selectedHolder != null) {
            IdentifyItemBinding old = (IdentifyItemBinding) adapter.selectedHolder.binding;
            old.value.setTextColor(Color.parseColor("#FFFFFF"));
            old.imageBg.setBackgroundColor(Color.parseColor("#00000000"));
        }
        IdentifyItemBinding binding = (IdentifyItemBinding) holder.binding;
        binding.value.setTextColor(colorAccent);
        binding.imageBg.setBackgroundColor(colorAccent);
        // Recorded before the callback runs, so the adapter's selection is already current while
        // the listener handles the type.
        adapter.selectedHolder = holder;
        if (adapter.listener != null) {
            adapter.listener.onIdentify(area);
        }
    }
}
