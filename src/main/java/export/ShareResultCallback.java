/*
 * Receives a background export's result, casts it to File, shares it through AppUtils and
 * dismisses the loading dialog. Only mode 1 skips sharing when the result is null; modes 0 and any
 * other value share it as given.
 */
package export;

import android.content.Context;

import dialog.LoadingDialog;

import java.io.File;

import task.Callback;

public final class ShareResultCallback implements Callback {
    public final int mode;
    public final Context context;
    public final LoadingDialog loadingDialog;

    public ShareResultCallback(Context context, LoadingDialog loadingDialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResult(Object result) {
        // A non-File result throws ClassCastException; null passes the cast.
        File file = (File) result;
        switch (mode) {
            case 0:
                AppUtils.shareFile(context, file);
                loadingDialog.dismiss();
                break;
            case 1:
                if (file != null) {
                    AppUtils.shareFile(context, file);
                }
                loadingDialog.dismiss();
                break;
            default:
                AppUtils.shareFile(context, file);
                loadingDialog.dismiss();
        }
    }
}
