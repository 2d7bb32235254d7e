package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView: creates one holder per item of its
 * adapter, binds each, and arranges their views as its layout manager says (a row, a column, or a
 * grid of spanCount columns) inside a scroll view. A change notified by the adapter binds the
 * existing holders again by position and creates or drops holders as the count changes.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private ViewGroup scroller;
    ItemTouchHelper touchHelper;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void scrollToPosition(int position) {
        post(() -> {
            if (scroller != null && position >= 0 && position < holders.size()) {
                View item = holders.get(position).itemView;
                Rect rect = new Rect();
                item.getDrawingRect(rect);
                scroller.offsetDescendantRectToMyCoords(item, rect);
                scroller.scrollTo(rect.left, rect.top);
            }
        });
    }

    /** The holder whose item view lies under the point, in this view's coordinates. */
    ViewHolder findHolderUnder(float x, float y) {
        Rect rect = new Rect();
        for (ViewHolder holder : holders) {
            if (holder.itemView.getParent() == null) {
                continue;
            }
            holder.itemView.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(holder.itemView, rect);
            if (rect.contains((int) x, (int) y)) {
                return holder;
            }
        }
        return null;
    }

    ViewHolder holderAt(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        if (adapter == null || layoutManager == null) {
            return;
        }
        // Every item gets a holder and is bound here, unlike the library, which creates and binds
        // holders only for visible items and recycles them.
        int count = adapter.getItemCount();
        while (holders.size() < count) {
            // The view type is always 0 here, where the library asks the adapter's
            // getItemViewType.
            holders.add(adapter.onCreateViewHolder(this, 0));
        }
        while (holders.size() > count) {
            // Dropped holders are not passed to onViewRecycled, unlike the library.
            holders.remove(holders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        arrange();
    }

    private void arrange() {
        for (ViewHolder holder : holders) {
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
        }
        removeAllViews();
        Context context = getContext();
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(context) : new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, new ViewGroup.LayoutParams(
                horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int span = layoutManager.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < holders.size(); i++) {
            View item = holders.get(i).itemView;
            if (span <= 1) {
                content.addView(item);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = item.getLayoutParams();
            LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                    params != null ? params.height : LayoutParams.WRAP_CONTENT, 1f);
            row.addView(item, cell);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchHelper != null && touchHelper.onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchHelper != null && touchHelper.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }

        /**
         * Rebuilds every holder, where the library moves the one item with an animation.
         */
        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        final int orientation;
        final int spanCount;

        LayoutManager(int orientation, int spanCount) {
            this.orientation = orientation;
            this.spanCount = spanCount;
        }
    }
}
