/*
 * A single callback; a null uri is the only failure signal it carries.
 */
package media;

import android.net.Uri;

/** 照片保存完成：uri 为保存的文件，保存失败时为 null。 */
public interface SaveCallback {
    void onPhotoSaved(Uri uri);
}
