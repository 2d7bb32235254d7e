/*
 * Reacts to filter choices on a ScanActivity's single-page preview and to results handed back as a
 * File. applyFilter highlights the filter; if the filter already has rendered paths, it shows the
 * first one at once. Otherwise it shows a loading dialog and starts FilterTask, which renders and
 * displays the page. onResult shares the received file and closes the loading dialog.
 */
package app.handler;

import com.bumptech.glide.Glide;
import com.fd.scanner.activity.ScanActivity;

import java.io.File;

import app.model.Album;
import cache.CacheStrategy;
import export.AppUtils;
import listener.PageListener;
import task.AsyncTasks;
import task.Callback;

public final class ScanFilterCallback implements Callback, PageListener {

    public final ScanActivity activity;

    public ScanFilterCallback(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void applyFilter(Album filter) {
        activity.filterAdapter.selectFilter(filter);
        if (filter.getFilePath() != null && !filter.getFilePath().isEmpty()) {
            activity.fileModel.setFilter(filter);
            Glide.with(activity.binding.pageImage.getContext())
                    .load(filter.getFilePath().get(0)).skipMemoryCache(true).diskCacheStrategy(CacheStrategy.NONE)
                    .into(activity.binding.pageImage);
            return;
        }
        activity.loadingDialog.show("加载中...");
        // FilterTask serves as both task and callback, passed as two separate instances.
        AsyncTasks.runTask(new FilterTask(activity, filter), new FilterTask(activity, filter));
    }

    @Override
    public void onResult(Object file) {
        AppUtils.shareFile(activity, (File) file);
        activity.loadingDialog.dismiss();
    }
}
