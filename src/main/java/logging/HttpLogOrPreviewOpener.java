/*
 * One class serves two roles. As an OkHttp HttpLoggingInterceptor.Logger it writes each message at
 * debug level under a fixed tag, and as a PreviewListener it starts ScansPreviewActivity. Which
 * role runs depends only on the interface through which it is called.
 */
package logging;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fd.scanner.activity.ScansPreviewActivity;

import java.util.List;

import listener.PreviewListener;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Kind 15: the log sink of the Baidu API's HTTP logging. Kind 14: opens the full-screen page
 * preview at the tapped page.
 */
public final class HttpLogOrPreviewOpener implements HttpLoggingInterceptor.Logger, PreviewListener {
    public final int kind;

    public HttpLogOrPreviewOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Log.d("BaiduOcrHelper", message);
    }

    @Override
    public void onPreview(Context context, List<String> paths, int position) {
        Intent intent = new Intent(context, ScansPreviewActivity.class);
        // The paths go as a String array under previewImages and the start index under id; an
        // empty list gives an empty array.
        intent.putExtra("previewImages", paths.toArray(new String[0]));
        intent.putExtra("id", position);
        context.startActivity(intent);
    }
}
