package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper (drag only): a press held for the
 * long-press time on an item that its callback lets drag starts a drag; each move over another
 * item asks the callback to move the dragged item there.
 */
public class ItemTouchHelper {
    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder candidate;
    private RecyclerView.ViewHolder selected;
    private long downTime;

    public ItemTouchHelper(Callback callback) {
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
                // Unlike the library, which starts a drag on the long press itself, this stub
                // needs a move after the long-press time.
                if (selected == null && candidate != null
                        && ev.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()
                        && ((callback.getMovementFlags(recyclerView, candidate) >> 16) & 0xff) != 0) {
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

    /**
     * Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback: getMovementFlags gives the
     * drag directions in bits 16-23.
     */
    public abstract static class Callback {
        public int mCachedMaxScrollSpeed = -1;

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Moves the dragged item onto the target's place; true when it moved. */
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The library declares onMove abstract, while this stub returns false, so a callback
            // without an override never moves an item.
            return false;
        }
    }
}
