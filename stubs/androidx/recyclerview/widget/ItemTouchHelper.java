package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper (drag only): a press held for the
 * long-press time on an item that its callback lets drag starts a drag; each move over another
 * item asks the callback to move the dragged item there.
 */
public class ItemTouchHelper {
    private final t_2 callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder candidate;
    private RecyclerView.ViewHolder selected;
    private long downTime;

    public ItemTouchHelper(t_2 callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.touchHelper = null;
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.touchHelper = this;
        }
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = null;
                downTime = ev.getEventTime();
                candidate = recyclerView.findHolderUnder(ev.getX(), ev.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selected == null && candidate != null
                        && ev.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()
                        && ((callback.f(recyclerView, candidate) >> 16) & 0xff) != 0) {
                    selected = candidate;
                }
                return selected != null;
            default:
                candidate = null;
                selected = null;
                return false;
        }
    }

    boolean onTouchEvent(MotionEvent ev) {
        if (selected == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RecyclerView.ViewHolder target = recyclerView.findHolderUnder(ev.getX(), ev.getY());
            if (target != null && target != selected
                    && callback.onMove(recyclerView, selected, target)) {
                selected = recyclerView.holderAt(target.getAdapterPosition());
            }
        } else if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            selected = null;
            candidate = null;
        }
        return true;
    }
}
