/*
 * Applies a filter to every page of a ScansFileActivity and shows the result in its page grid. run
 * loads each path in activity.filePaths, passes the bitmap through AppUtils.processBitmap with the
 * filter, and saves it as a png under "filter", keeping page order in the returned list. onResult
 * takes that list and makes it the filter's rendered pages, the document's current filter and the
 * adapter's items, then dismisses the loading dialog.
 */
package app.handler;

import android.graphics.Bitmap;

import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.adapter.AdapterScanFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.Album;
import export.AppUtils;
import util.BitmapUtils;
import task.BackgroundTask;
import task.Callback;

public final class FilterBatchTask implements BackgroundTask, Callback {
    public final ScansFileActivity activity;
    public final Album filter;

    public FilterBatchTask(ScansFileActivity activity, Album filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public Object run() {
        List<String> list = new ArrayList<>();
        for (String path : (List<String>) activity.filePaths) {
            Bitmap bitmap = BitmapUtils.loadBitmap(path);
            File file = BitmapUtils.saveBitmap(activity, AppUtils.processBitmap(filter, activity, bitmap), "filter", ".png");
            list.add(file.getPath());
        }
        return list;
    }

    @Override
    public void onResult(Object list) {
        filter.setFilePath((List<String>) list);
        activity.fileModel.setFilter(filter);
        // filter.getId() is used as an index here, so it must be a valid position in filterList.
        activity.filterList.set(filter.getId(), filter);
        AdapterScanFiles adapter = activity.scanFilesAdapter;
        adapter.items = (List<String>) list;
        adapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
    }
}
