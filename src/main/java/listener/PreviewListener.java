/*
 * Implemented by HttpLogOrPreviewOpener, which starts the preview screen with the paths and the
 * position passed as intent extras.
 */
package listener;

import android.content.Context;

import java.util.List;

/**
 * Opens a full-screen preview of the pages, starting at position.
 */
public interface PreviewListener {
    void onPreview(Context context, List<String> paths, int position);
}
