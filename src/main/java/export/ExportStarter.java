/*
 * Starts an export once the user picks a menu item. It shows a loading dialog, then runs a
 * FileExporter over the stored items and filename through AsyncTasks. A ShareResultCallback
 * receives the result, shares the file and dismisses the dialog. The mode field picks which
 * exporter branch and which callback mode are paired.
 */
package export;

import android.content.Context;

import dialog.LoadingDialog;

import java.util.List;

import app.model.MenuItem;

import task.AsyncTasks;

import dialog.SelectResultListener;

public final class ExportStarter implements SelectResultListener {
    public final int mode;
    public final LoadingDialog loadingDialog;
    public final Context context;
    public final List items;
    public final String filename;

    public ExportStarter(LoadingDialog loadingDialog, Context context, List items, String filename, int mode) {
        this.mode = mode;
        this.loadingDialog = loadingDialog;
        this.context = context;
        this.items = items;
        this.filename = filename;
    }

    @Override
    public final void onSelected(MenuItem item) {
        // Mode 0 pairs exporter mode 0 with callback mode 0. Any other value pairs exporter mode 1
        // with callback mode 2. Both callback modes share the result without a null check.
        switch (mode) {
            case 0: {
                // The dialog is shown before the task starts, so the callback's dismiss always has
                // an open dialog to close.
                loadingDialog.show("加载中");

                FileExporter task = new FileExporter(item, context, items, filename, 0);
                ShareResultCallback callback = new ShareResultCallback(context, loadingDialog, 0);
                AsyncTasks.execute(task, callback);
            }
            break;
            default: {
                loadingDialog.show("加载中");

                FileExporter task = new FileExporter(item, context, items, filename, 1);
                ShareResultCallback callback = new ShareResultCallback(context, loadingDialog, 2);
                AsyncTasks.execute(task, callback);
            }
        }
    }
}
