/*
 * Provides one progress dialog per instance, built on first use, that can be shown, retitled and
 * hidden from any thread. Both public methods repost themselves to the main looper when called
 * from another thread, so all view work and the dialog and messageView fields are touched only on
 * the main thread. The dialog is built on the first show that reaches a live context and is reused
 * after that.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fd.scanner.R;

/**
 * 加载中对话框：模态、不可取消，带一个转圈和一行文字。show 可重复调用，再次调用只更新文字。
 * Calls from a worker thread are moved to the main thread.
 */
public class LoadingDialog {
    private final Context context;
    /**
     * Bound to the main looper, so posted calls run on the UI thread whatever thread built this
     * object.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private TextView messageView;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> show(msg));
            return;
        }
        // Skips showing once an Activity context is finishing or destroyed; contexts that are not
        // Activities are not checked.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (dialog == null) {
            dialog = create();
        }
        // messageView is assigned inside create, so it is non-null whenever dialog is.
        messageView.setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::dismiss);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随页面销毁
            }
        }
    }

    private Dialog create() {
        Dialog d = new Dialog(context, R.style.AppDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.drawable.round_white_bg);
        int padding = dp(20);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(32), dp(32)));
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(14);
        layout.addView(messageView, params);
        d.setContentView(layout);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 14 dp at density 2.625 gives 36.75 + 0.5 = 37.25, so the
        // result is 37.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
