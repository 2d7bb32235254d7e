package notify;

import com.fd.scanner.activity.TranslateActivity;

import callback.ActivityCallback;
import export.AppUtils;

/**
 * Reports the end of a translation on the main thread. Code 0: the server gave no result; 1: comes
 * last on every path and closes the loading dialog; 2: the server could not be reached; 3: any
 * other failure.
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
                AppUtils.showMessage(activity, "没有获取到翻译结果");
                return;
            case 1:
                activity.loadingDialog.dismiss();
                return;
            case 2:
                AppUtils.showMessage(activity, "网络连接失败，请检查网络后重试");
                return;
            default:
                AppUtils.showMessage(activity, "翻译失败，请稍后重试");
                return;
        }
    }
}
