/*
 * Passes the captured page index to AdapterScanFiles.deleteListener each time the close icon is
 * tapped. With no listener set, the tap does nothing.
 */
package listener;

import android.view.View;

import com.fd.scanner.adapter.AdapterScanFiles;
import com.fd.scanner.base.BindingViewHolder;

/**
 * Close icon of one page in the page grid: asks the adapter's delete listener to drop the page.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final AdapterScanFiles adapter;
    /**
     * Fixed when the listener is built; the delete listener receives this value, not the holder's
     * current adapter position.
     */
    public final int position;
    public final BindingViewHolder holder;

    public ScanClickListener(AdapterScanFiles adapter, int position, BindingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DeleteListener listener = adapter.deleteListener;
        if (listener != null) {
            listener.onDelete(position);
        }
    }
}
