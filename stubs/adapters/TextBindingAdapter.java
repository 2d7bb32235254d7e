package adapters;

import android.widget.TextView;

/** Stand-in for androidx.databinding.adapters.TextViewBindingAdapter.setText: sets the text only when it changed. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Unlike the library, span-only changes are skipped.
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
