/*
 * Lets the user reorder the pages of ScansFileActivity's grid by dragging, keeping the page list
 * and each filter's rendered pages in the same order.
 */
package app.handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.fd.scanner.activity.ScansFileActivity;

import java.util.List;

import app.model.Album;

public final class ScansFileDragCallback extends ItemTouchHelper.Callback {

    public final ScansFileActivity activity;

    public ScansFileDragCallback(ScansFileActivity activity) {
        this.activity = activity;
        this.mCachedMaxScrollSpeed = -1;
    }

    // the last item stays in place; the others can be dragged in every direction
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
         if (holder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1)
            return 0;
        return 983055;
    }

    // 拖动换位：页面和各滤镜已渲染的页面同样换位，加号格不接收页面
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        int from = holder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List pages = activity.filePaths;
        if (to >= pages.size()) {
            return false;
        }
        for (Object item : activity.filterList) {
            List<String> paths = ((Album) item).getFilePath();
            // A filter list that is the pages list itself is skipped so that page is not moved
            // twice; lists too short for both positions are left alone.
            if (paths != null && paths != pages && from < paths.size() && to < paths.size()) {
                paths.add(to, paths.remove(from));
            }
        }
        // Remove then insert: moving from 0 to 2 in [a, b, c] gives [b, c] and then [b, c, a].
        pages.add(to, pages.remove(from));
        recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }
}
