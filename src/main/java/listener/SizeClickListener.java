/*
 * Keeps exactly one highlighted row in AdapterPreviewSize. The previous holder in selectedHolder
 * gets the title colour back, this holder gets the accent, and selectedHolder and selectedSize are
 * both updated before the adapter's listener hears of the choice. Colours are resolved through the
 * stored Context on every tap.
 */
package listener;

import android.content.Context;
import android.util.Size;
import android.view.View;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterPreviewSize;
import com.fd.scanner.base.BindingViewHolder;

import app.ui.binding.TextItemBinding;

/**
 * Tap on one picture size: the old row goes back to the title colour, this one takes the accent,
 * and the adapter's listener gets the size.
 */
public final class SizeClickListener implements View.OnClickListener {
    public final AdapterPreviewSize adapter;
    public final Context context;
    public final BindingViewHolder holder;
    public final int position;

    public SizeClickListener(AdapterPreviewSize adapter, Context context, BindingViewHolder holder, int position) {
        this.adapter = adapter;
        this.context = context;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedHolder != null) {
            ((TextItemBinding) adapter.selectedHolder.binding).titleText.setTextColor(context.getColor(R.color.titleColor));
        }
        ((TextItemBinding) holder.binding).titleText.setTextColor(context.getColor(R.color.colorAccent));
        adapter.selectedHolder = holder;
        // Read from adapter.items at tap time using the captured index; the entry must be an
        // android.util.Size, or the cast throws.
        Size size = (Size) adapter.items.get(position);
        adapter.selectedSize = size;
        if (adapter.listener != null) {
            adapter.listener.onSizeSelected(size);
        }
    }
}
