/*
 * A Runnable posted with a status code. run() casts callback.activity to Activity, then either
 * dismisses the loading dialog or shows the recognition error dialog. The error dialog is handed a
 * new ComponentDelegate built from callback.kind and the callback itself.
 */
package results;

import android.app.Activity;

import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.baidu.BaiduOcrHelper;

import app.ui.ComponentDelegate;
import callback.ActivityCallback;

/**
 * Reports the end of a recognition attempt on the main thread. Code 0 comes last on every path
 * and closes the loading dialog; 1 means the server could not be reached; 2 means any other
 * failure. Both failures show the error dialog, whose "退出" closes the screen.
 */
public final class ResultNotifier implements Runnable {
    public final ActivityCallback callback;
    public final int code;

    public ResultNotifier(ActivityCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        Activity activity = (Activity) callback.activity;
        switch (code) {
            case 0:
                // Any activity that is not a HardActivity is assumed to be an OCRActivity; any
                // other type makes the cast throw.
                if (activity instanceof HardActivity) {
                    ((HardActivity) activity).loadingDialog.dismiss();
                } else {
                    ((OCRActivity) activity).loadingDialog.dismiss();
                }
                return;
            case 1:
                BaiduOcrHelper.showRecognitionError(activity, "网络连接失败，请检查网络后重试", new ComponentDelegate(callback.kind, callback));
                return;
            // Every code besides 0 and 1 shows the generic failure message.
            default:
                BaiduOcrHelper.showRecognitionError(activity, "识别出错，请稍后重试", new ComponentDelegate(callback.kind, callback));
                return;
        }
    }
}
