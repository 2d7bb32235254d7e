package app.handler;

import android.graphics.Bitmap;

import com.fd.scanner.activity.CropActivity;

import task.BackgroundTask;
import task.Callback;

/**
 * Loads the fragment's bitmap in run and hands it to the fragment in onResult.
 */
public final class CropFragmentTask implements BackgroundTask, Callback {
    public final CropActivity.CropFragment fragment;

    public CropFragmentTask(CropActivity.CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public final void onResult(Object obj) {
        this.fragment.showBitmap((Bitmap) obj);
    }

    @Override
    public final Object run() {
        return this.fragment.readBitmap();
    }
}
