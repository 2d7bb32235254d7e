/*
 * Click handler for the translate screen. Kind 0 closes it. Kinds 1 and 2 copy the view model's
 * first or second text to the clipboard and show a short toast. Any other kind stores the first
 * text in the file model and saves the record.
 */
package app.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fd.scanner.activity.TranslateActivity;

public final class TranslateClickListener implements View.OnClickListener {
    public final TranslateActivity activity;
    public final int kind;

    public TranslateClickListener(TranslateActivity translateActivity, int i) {
        this.kind = i;
        this.activity = translateActivity;
    }

    @Override
    public final void onClick(View view) {
        TranslateActivity translateActivity = this.activity;
        switch (this.kind) {
            case 0:
                translateActivity.finish();
                return;
            case 1:
                // The clip has no label.
                ((ClipboardManager) translateActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, (CharSequence) translateActivity.viewModel.first.getValue()));
                Toast.makeText(translateActivity, "已复制原文", Toast.LENGTH_SHORT).show();
                return;
            // Cases 1 and 2 differ only in which LiveData they copy, first or second, and in the
            // toast text.
            case 2:
                ((ClipboardManager) translateActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, (CharSequence) translateActivity.viewModel.second.getValue()));
                Toast.makeText(translateActivity, "已复制译文", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Every kind above 2, and every negative kind, takes this save path.
                translateActivity.fileModel.setValue((String) translateActivity.viewModel.first.getValue());
                translateActivity.saveRecord();
                return;
        }
    }
}
