/*
 * One class serves both dialog buttons and tells them apart by mode, which is fixed when the
 * listener is constructed.
 */
package n3;

import android.content.DialogInterface;

/**
 * Button of the recognition error dialog. Mode 1 ("退出") closes the dialog and tells the callback;
 * mode 0 ("取消") only closes the dialog. The callback may be null.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ResultCallback callback;
    public final int mode;

    public DialogButtonListener(ResultCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the callback runs, so the callback sees the dialog already closed. Any
        // mode other than 1 stops here.
        dialog.dismiss();
        if (mode == 1 && callback != null) {
            callback.onDialogClosed(true);
        }
    }
}
