/*
 * Handles a tap on one entry of a file-type strip. It writes that entry's type into the adapter's
 * shared selectedType, redraws every row, and then passes the type to the adapter's listener when
 * one is set.
 */
package action;

import android.view.View;

import com.fd.scanner.adapter.AdapterTitleType;
import com.fd.scanner.base.BindingViewHolder;

import types.FileType;

/**
 * Tap on one file type of the camera's type strip: marks it selected, rebinds the strip so the
 * highlight moves, and reports the type to the adapter's listener.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final AdapterTitleType adapter;
    public final BindingViewHolder holder;
    public final FileType type;
    public final int kind;

    public TitleClickListener(AdapterTitleType adapter, BindingViewHolder holder, FileType type, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedType = type;
        // The selection is written first, so the full rebind that follows draws the highlight on
        // the new type.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onSelected(type);
        }
    }
}
