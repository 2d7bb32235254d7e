/*
 * Serves both as the menu listener and as the background export task. As a listener, presenter
 * holds a LoadingDialog. A selection shows it and launches a new instance whose presenter is the
 * chosen MenuItem. That instance's run dispatches on the item's mode: 2 exports text through
 * AppUtils, 3 writes a .txt into the cache, 4 packs handlingList. Other modes return null, and
 * callback mode 1 then only dismisses the dialog.
 */
package export;

import android.content.Context;

import dialog.LoadingDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import app.model.MenuItem;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

import task.AsyncTasks;
import task.BackgroundTask;

import dialog.SelectResultListener;

public final class ShareExportTask implements SelectResultListener, BackgroundTask {
    // the loading dialog while waiting for a selection, the selected item while running as a task
    public final Object presenter;
    public final Context context;
    public final String exportContent;
    public final String filename;
    public final List handlingList;

    public ShareExportTask(Object presenter, Context context, String exportContent, String filename, List handlingList) {
        this.presenter = presenter;
        this.context = context;
        this.exportContent = exportContent;
        this.filename = filename;
        this.handlingList = handlingList;
    }

    @Override
    public final void onSelected(MenuItem item) {
        // Needs an instance built with a LoadingDialog; the MenuItem-holding task instance would
        // throw ClassCastException here.
        LoadingDialog loadingDialog = (LoadingDialog) presenter;
        loadingDialog.show("导出中...");

        AsyncTasks.execute(new ShareExportTask(item, context, exportContent, filename, handlingList), new ShareResultCallback(context, loadingDialog, 1));
    }

    @Override
    public final Object run() throws IOException, InvalidFormatException {
        // Needs the instance built in onSelected; calling run on the listener instance would throw
        // ClassCastException.
        int mode = ((MenuItem) presenter).mode;

        Object obj = null;

        if (mode == 2) {
            obj = AppUtils.exportText(context, exportContent, filename);
        } else if (mode == 3) {
            File txtDir = new File(context.getCacheDir(), "scanner/share");

            if (!txtDir.exists()) {
                txtDir.mkdirs();
            }

            File txtFile = new File(txtDir, filename + ".txt");
            // FileWriter truncates any earlier file of the same name, and try-with-resources
            // closes it even if write throws.
            try (FileWriter w = new FileWriter(txtFile)) {
                w.write(exportContent);
            }
            obj = txtFile;
        } else if (mode == 4) {
            obj = AppUtils.packFiles(context, handlingList, filename);
        }
        return obj;
    }
}
