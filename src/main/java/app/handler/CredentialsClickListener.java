/*
 * Click handler for the credentials screen, where the kind given at construction picks one action:
 * close the screen, save the record, send the files back to cropping, or export. Kind 1 saves, and
 * so does every kind above 3 and every negative kind.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.CropActivity;

import task.AsyncTasks;

import java.util.ArrayList;

public final class CredentialsClickListener implements View.OnClickListener {
    public final CredentialsActivity activity;
    public final int kind;

    public CredentialsClickListener(CredentialsActivity credentialsActivity, int i) {
        this.kind = i;
        this.activity = credentialsActivity;
    }

    @Override
    public final void onClick(View view) {
        CredentialsActivity credentialsActivity = this.activity;
        switch (this.kind) {
            case 0:
                credentialsActivity.finish();
                return;
            case 1:
                credentialsActivity.saveRecord();
                return;
            case 2:
                Intent intent = new Intent(credentialsActivity, CropActivity.class);
                intent.putExtras(credentialsActivity.getIntent().getExtras());
                intent.putStringArrayListExtra("PathList", (ArrayList) credentialsActivity.filePaths);
                // The extras are copied first, so the PathList added next replaces any PathList
                // they carried. The request code 200 marks the crop result when it comes back.
                credentialsActivity.startActivityForResult(intent, 200);
                return;
            case 3:
                credentialsActivity.loadingDialog.show("导出中...");
                // PreviewTask kind 1 builds the watermarked bitmap in the background. Kind 2 then
                // receives it, dismisses this dialog and offers the export formats.
                AsyncTasks.submit(new PreviewTask(credentialsActivity, 1), new PreviewTask(credentialsActivity, 2));
                return;
            default:
                credentialsActivity.saveRecord();
                return;
        }
    }
}
