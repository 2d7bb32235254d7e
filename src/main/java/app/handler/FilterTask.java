/*
 * Renders a filter over the first page of a ScanActivity and shows it. run applies the filter to
 * activity.firstBitmap through AppUtils.processBitmap and saves the result as a png under
 * "filter". onResult takes that File, stores its path as the filter's one-entry page list and
 * displays it. It then makes the filter current, replaces its filterList entry by id and dismisses
 * the loading dialog.
 */
package app.handler;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.fd.scanner.activity.ScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.Album;
import cache.CacheStrategy;
import export.AppUtils;
import util.BitmapUtils;
import task.BackgroundTask;
import task.Callback;

public final class FilterTask implements BackgroundTask, Callback {


    public final ScanActivity  activity;
    public final Album         filter;

    public FilterTask(ScanActivity activity, Album filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public Object run() {
        Bitmap bitmap = AppUtils.processBitmap(filter, activity, activity.firstBitmap);
        return BitmapUtils.saveBitmap(activity, bitmap, "filter", ".png");
    }

    @Override
    public void onResult(Object file) {
        List<String> list = new ArrayList<>();
        list.add(((File) file).getPath());
        filter.setFilePath(list);
        // Glide skips both its memory and disk caches here, so the newly written file is decoded
        // instead of an earlier cached image.
        Glide.with(activity.binding.pageImage.getContext())
                .load(((File) file).getPath()).skipMemoryCache(true).diskCacheStrategy(CacheStrategy.NONE)
                .into(activity.binding.pageImage);
        activity.fileModel.setFilter(filter);
        activity.filterList.set(filter.getId(), filter);
        activity.loadingDialog.dismiss();
    }
}
