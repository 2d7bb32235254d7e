/*
 * Builds a text input dialog from the dialog_rename layout. The title and the optional starting
 * text are applied when the dialog is created, and the confirm button passes the typed text to the
 * listener. In password mode the field hides its input. The cancel button only dismisses, so the
 * listener hears nothing on cancel.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fd.scanner.R;

import watermark.WaterStringListener;

/**
 * 输入对话框（重命名、PDF加密、PDF防盗用）：输入框预填 initial，确定后把文字交给 callback。
 */
public class InputDialog extends Dialog {
    public final Activity activity;
    public final WaterStringListener callback;
    public final String initial;
    public final String title;
    public final boolean password;
    /**
     * Set only in onCreate, so it stays null until the dialog is first created.
     */
    public EditText input;

    public InputDialog(Activity activity, WaterStringListener callback, String initial, String title, boolean password) {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        this.callback = callback;
        this.initial = initial;
        this.title = title;
        this.password = password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rename);
        ((TextView) findViewById(R.id.title)).setText(title);
        input = findViewById(R.id.et_name);
        if (password) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setHint("请输入密码，留空则不加密");
        }
        // A null initial leaves the field empty. Otherwise the cursor goes to the end of the text,
        // so "report" puts it at 6.
        if (initial != null) {
            input.setText(initial);
            input.setSelection(initial.length());
        }
        findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            // The text is read before dismiss, and the listener gets it even when it is empty.
            String text = input.getText().toString();
            dismiss();
            if (callback != null) {
                callback.onWaterStringChanged(text);
            }
        });
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The width is 85% of the screen, so 1080 px gives 918 px; the height follows the
            // content.
            window.setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
