package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback under its shortened names: f =
 * getMovementFlags (drag directions in bits 16-23), a = the cached maximum scroll speed.
 */
public abstract class t_2 {
    public int a = -1;

    public abstract int f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /** Moves the dragged item onto the target's place; true when it moved. */
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
