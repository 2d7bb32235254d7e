/*
 * Converts each LocalMedia in a picker result to its real path, keeping the result order, and
 * passes the whole list to target in one call. Nothing is passed until the picker reports a result
 * or a cancel.
 */
package app.result;

import android.app.Activity;

import com.luck.picture.lib.LocalMedia;
import com.luck.picture.lib.OnResultCallbackListener;

import java.util.ArrayList;

import picker.FilePickCallback;

/**
 * Result of a PictureSelector camera shot (request 17): hands the file paths of the shots to
 * target. A cancelled shot hands over null.
 */
public final class ResultCallback implements OnResultCallbackListener {
    public final FilePickCallback target;
    public final Activity activity;
    public final int requestCode;
    public final boolean multiple;

    public ResultCallback(FilePickCallback target, Activity activity, int requestCode, boolean multiple) {
        this.target = target;
        this.activity = activity;
        this.requestCode = requestCode;
        this.multiple = multiple;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ArrayList<String> paths = new ArrayList<>();
        // An empty result gives target an empty list, which is different from the null passed on
        // cancel.
        for (LocalMedia media : result) {
            paths.add(media.getRealPath());
        }
        target.onFilesPicked(paths);
    }

    @Override
    public void onCancel() {
        target.onFilesPicked(null);
    }
}
