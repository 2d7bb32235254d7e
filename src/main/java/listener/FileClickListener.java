/*
 * Turns a tap on a saved-file row into FileItemListener.onItemClick with the captured index,
 * reading the listener from AdapterFileDoc at tap time rather than at construction.
 */
package listener;

import android.view.View;

import com.fd.scanner.adapter.AdapterFileDoc;

/**
 * Tap on one saved-file row. The position is the one the row was bound with.
 */
public final class FileClickListener implements View.OnClickListener {
    public final AdapterFileDoc adapter;
    public final int position;

    public FileClickListener(AdapterFileDoc adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FileItemListener listener = adapter.listener;
        // With no listener set on the adapter, the tap is ignored.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
