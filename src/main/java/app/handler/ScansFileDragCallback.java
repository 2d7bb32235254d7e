package app.handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import com.fd.scanner.activity.ScansFileActivity;

/**
 * Drag rules for the scanned files list on ScansFileActivity.
 */
public final class ScansFileDragCallback extends t_2 {

    public final ScansFileActivity activity;

    public ScansFileDragCallback(ScansFileActivity activity) {
        this.activity = activity;
        this.a = -1;
    }

    // the last item stays in place; the others can be dragged in every direction
    @Override
    public final int f(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
         // The check is redone on each call, so whichever row is last at that moment stays fixed.
         if (holder.c() == recyclerView.getAdapter().a() - 1)
            return 0;
        return 983055;
    }
}
