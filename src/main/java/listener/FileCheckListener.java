/*
 * Forwards a row's check-box change to the FileItemListener held by AdapterFileDoc, adding the row
 * index captured in the constructor. The listener is read from the adapter on every change, so a
 * listener set after binding still receives events; with none set, the box still toggles but
 * nothing is told.
 */
package listener;

import android.widget.CompoundButton;

import com.fd.scanner.adapter.AdapterFileDoc;

/**
 * Check box of one saved-file row. The position is the one the row was bound with.
 */
public final class FileCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AdapterFileDoc adapter;
    public final int position;

    public FileCheckListener(AdapterFileDoc adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FileItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemChecked(position, isChecked);
        }
    }
}
