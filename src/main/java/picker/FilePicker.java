/*
 * pick stores the callback in the static pending field, then starts PickActivity with the limit
 * clamped to at least 1. PickActivity reads pending and clears it when it finishes.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * 从相册选图：通过系统选图界面（ACTION_GET_CONTENT, image/*）选 1 到 max 张图片，把文件路径列表交给
 * callback（取消时不回调）。The result comes back through the transparent PickActivity.
 */
public final class FilePicker {
    /** 等待结果的回调，同一时间只有一次选图 */
    static FilePickCallback pending;

    private FilePicker() {
    }

    public static void pick(Activity activity, int max, FilePickCallback callback) {
        pending = callback;
        Intent intent = new Intent(activity, PickActivity.class);
        // A max of 0 or less becomes 1, so the chooser is always asked for at least one image.
        intent.putExtra(PickActivity.EXTRA_MAX, Math.max(max, 1));
        activity.startActivity(intent);
    }

    public static void pickFile(Activity activity, int max, FilePickCallback callback) {
        pick(activity, max, callback);
    }
}
