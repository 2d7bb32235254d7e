/*
 * Gathers the page actions of ScansFileActivity: exporting and sharing the document, choosing a
 * filter, and deleting and adding pages. run exports the current filter's pages under the document
 * title, and onResult shares the resulting File and closes the loading dialog;
 * ScansFileClickListener starts this pair through AsyncTasks.runExportTask. applyFilter reuses a
 * filter's rendered pages when present and otherwise starts FilterBatchTask, which renders all
 * pages and updates the grid itself.
 */
package app.handler;

import android.content.Intent;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.adapter.AdapterScanFiles;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.model.Album;
import export.AppUtils;
import listener.AddListener;
import listener.PageListener;
import listener.DeleteListener;
import task.AsyncTasks;
import task.BackgroundTask;
import task.Callback;

public final class ScansFileExportTask implements BackgroundTask, Callback, PageListener, DeleteListener, AddListener {

    public final ScansFileActivity activity;

    public ScansFileExportTask(ScansFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object run() throws IOException {
        // Any IOException from exportFile propagates out of run.
        return AppUtils.exportFile(activity, activity.fileModel.getFilter().getFilePath(), activity.fileModel.getTitleName());
    }

    @Override
    public void applyFilter(Album filter) {
        activity.filterAdapter.selectFilter(filter);
        if (filter.getFilePath() != null && !filter.getFilePath().isEmpty()) {
            // A filter with rendered pages is shown at once without re-rendering; a null or empty
            // list falls through to rendering.
            List<String> paths = filter.getFilePath();
            activity.fileModel.setFilter(filter);
            AdapterScanFiles adapter = activity.scanFilesAdapter;
            adapter.items = paths;
            adapter.notifyDataSetChanged();
            return;
        }
        activity.loadingDialog.show("添加滤镜中...");
        AsyncTasks.runTask(new FilterBatchTask(activity,filter),new FilterBatchTask(activity,filter));
    }

    /**
     * Drops page position from the pages and from every filter's rendered pages, which keep the
     * same order, then shows the grid again.
     */
    @Override
    public void onDelete(int position) {
        List pages = activity.filePaths;
        for (Object item : activity.filterList) {
            List<String> paths = ((Album) item).getFilePath();
            // A list identical to pages is skipped, since the removal below would otherwise drop
            // two entries; lists shorter than position are left as they are.
            if (paths != null && paths != pages && position < paths.size()) {
                paths.remove(position);
            }
        }
        pages.remove(position);
        activity.scanFilesAdapter.notifyDataSetChanged();
    }

    // Opens the camera to add pages; ScansFileActivity takes the new paths from the result (200).
    @Override
    public void onAdd() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("Type", 8);
        intent.putExtra("isAdd", true);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onResult(Object file) {
        AppUtils.shareFile(activity, (File) file);
        activity.loadingDialog.dismiss();
    }
}
