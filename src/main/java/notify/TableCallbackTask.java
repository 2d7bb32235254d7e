/*
 * A Runnable posted with a status code. run() casts the delegate's target to OcrTableActivity and
 * maps the code to a toast, the error dialog, or closing the loading dialog.
 */
package notify;

import com.fd.scanner.activity.OcrTableActivity;

import app.ui.ComponentDelegate;
import export.AppUtils;

/**
 * Reports the end of a table recognition on the main thread. Code 0: the server could not be
 * reached; 1: the request failed; 2: the table file could not be written; 3: no table came back
 * (error dialog, whose "退出" closes the screen); 4: comes last on every path and closes the
 * loading dialog.
 */
public final class TableCallbackTask implements Runnable {
    public final ComponentDelegate delegate;
    public final int code;

    public TableCallbackTask(ComponentDelegate delegate, int code) {
        this.delegate = delegate;
        this.code = code;
    }

    @Override
    public void run() {
        // The delegate's target must be an OcrTableActivity, or the cast throws before the code is
        // examined.
        OcrTableActivity activity = (OcrTableActivity) delegate.target;
        switch (code) {
            case 0:
                AppUtils.showMessage(activity, "网络连接失败，请检查网络后重试");
                return;
            case 1:
                AppUtils.showMessage(activity, "识别请求失败，请稍后重试");
                return;
            case 2:
                AppUtils.showMessage(activity, "表格文件保存失败");
                return;
            case 3:
                delegate.onError(new Exception("没有识别到表格"));
                return;
            // Any code outside 0 to 3 lands here, not only 4, so unknown codes also close the
            // loading dialog.
            default:
                activity.loadingDialog.dismiss();
                return;
        }
    }
}
