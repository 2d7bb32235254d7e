/*
 * Fills two roles in one class. As a BackgroundTask, run() builds a filtered thumbnail for one
 * adapter row and stores it in the adapter's cache. As a FutureResolver, e() completes its
 * completer at once and returns a tag.
 */
package androidx.camera.core.impl;

import android.graphics.Bitmap;

import app.model.Album;

import com.fd.scanner.adapter.AdapterFilter;
import com.fd.scanner.base.BindingViewHolder;

import concurrent.FutureResolver;
import concurrent.ResultCompleter;

import export.AppUtils;

import task.BackgroundTask;

/**
 * Task chosen by its kind code. 4 (AdapterFilter): draws one filter's thumbnail in the background.
 * 0 (CameraX): the preview-stream wait and the pending surface task.
 */
public final class ThumbnailOrCameraTask implements BackgroundTask, FutureResolver {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    public ThumbnailOrCameraTask(Object first, Object second, Object third) {
        // The three-argument form sets kind 0.
        this(first, second, third, 0);
    }

    public ThumbnailOrCameraTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    /** The pending surface task: nothing is left to run in this stand-in. */
    public final void a() {
    }

    @Override
    public Object e(ResultCompleter completer) {
        // The stand-in camera has no frames to wait for, so the wait ends at once.
        completer.set(null);
        return "waitForCaptureResult";
    }

    @Override
    public Object run() throws Exception {
        // 4: 按滤镜处理缩略图，并按滤镜 id 缓存
        AdapterFilter adapter = (AdapterFilter) this.b;
        Album filter = (Album) this.c;
        BindingViewHolder holder = (BindingViewHolder) this.d;
        Bitmap bitmap = AppUtils.processBitmap(filter, holder.itemView.getContext(), adapter.thumbnail);
        // Keyed by filter id; a second run for the same id replaces the earlier bitmap.
        adapter.thumbnailCache.put(filter.getId(), bitmap);
        return bitmap;
    }
}
