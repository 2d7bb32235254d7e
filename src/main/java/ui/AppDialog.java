/*
 * Shows the contact dialog at most of the screen width. One button closes it, and the other hands
 * the user to the dialer and then closes it.
 */
package ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fd.scanner.R;

/**
 * 联系客服对话框（dialog_contact）：关闭按钮，以及打开拨号界面的按钮。
 * The source names no service number, so the dialer opens empty.
 */
public class AppDialog extends Dialog {
    /**
     * Set only when the dialog is built with a FragmentActivity; otherwise it stays null and the
     * dial button falls back to the dialog's own context.
     */
    public FragmentActivity activity;

    public AppDialog(Context context, int themeRes) {
        super(context, themeRes);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.toContactPhone).setOnClickListener(v -> {
            Context context = activity != null ? activity : getContext();
            try {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "未找到拨号应用", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // The width is 85% of the display, e.g. 1080 px becomes 918 px, and the height wraps
            // the inflated layout.
            window.setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
