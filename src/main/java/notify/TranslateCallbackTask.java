/*
 * A Runnable posted with a status code. run() casts the callback's activity to TranslateActivity,
 * then either shows the recognition error dialog with a message chosen by the code or dismisses
 * the loading dialog.
 */
package notify;

import com.fd.scanner.activity.TranslateActivity;

import callback.ActivityCallback;
import com.fd.scanner.baidu.BaiduOcrHelper;

/**
 * Reports the end of a translation on the main thread. Code 0: the server gave no result; 1: comes
 * last on every path and closes the loading dialog; 2: the server could not be reached; 3: any
 * other failure. Failures show the error dialog.
 */
public final class TranslateCallbackTask implements Runnable {
    public final ActivityCallback callback;
    public final int code;

    public TranslateCallbackTask(ActivityCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        TranslateActivity activity = (TranslateActivity) callback.activity;
        switch (code) {
            case 0:
                BaiduOcrHelper.showRecognitionError(activity, "没有获取到翻译结果", null);
                return;
            // Only code 1 touches the loading dialog; failure codes leave that to the code 1 task
            // that follows them.
            case 1:
                activity.loadingDialog.dismiss();
                return;
            case 2:
                BaiduOcrHelper.showRecognitionError(activity, "网络连接失败，请检查网络后重试", null);
                return;
            // Code 3 and every other unlisted code, negative ones included, get the generic
            // failure text.
            default:
                BaiduOcrHelper.showRecognitionError(activity, "翻译失败，请稍后重试", null);
                return;
        }
    }
}
