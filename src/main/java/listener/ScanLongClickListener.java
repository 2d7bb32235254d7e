/*
 * Returning true marks the long press as handled, so no click or context menu follows it.
 */
package listener;

import android.view.View;

/**
 * Long press on a page of the grid. It only consumes the press; the drag itself is started by the
 * grid's ItemTouchHelper.
 */
public final class ScanLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
