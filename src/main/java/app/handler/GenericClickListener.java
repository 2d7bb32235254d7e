/*
 * Serves three kinds of clicks chosen by the action code, with target and payload cast to the
 * types each branch expects. Code 0 runs the permission request from CameraActivity's dialog. Code
 * 1 forwards a chosen export MenuItem from AdapterExport to its list dialog. Any other code passes
 * a filter Album from AdapterFilter to the adapter's PageListener. A wrong pairing of code and
 * objects fails with a ClassCastException at the first cast.
 */
package app.handler;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.adapter.AdapterExport;
import com.fd.scanner.adapter.AdapterFilter;

import app.model.Album;
import app.model.MenuItem;
import dialog.ListDialog;
import dialog.SelectResultListener;
import export.AppUtils;
import listener.ExportListener;
import listener.PageListener;
import prefs.AppPreferences;

public final class GenericClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;  // Activity 或 Adapter
    public final Object payload; // AlertDialog、MenuItem、Album

    public GenericClickListener(int action,Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                    CameraActivity activity = (CameraActivity) target;
                    AlertDialog dialog = (AlertDialog) payload;
                    dialog.dismiss();
                    String[] permissions = activity.permissions;
                    // The first time, each permission is stored as true under its own name and then
                    // requested. Once asked, the app's system settings page opens instead.
                    if (!AppPreferences.getInstance(activity).preferences.getBoolean(permissions[0], false)) {
                        AppPreferences instance = AppPreferences.getInstance(activity);
                        for (String permission : permissions) {
                            SharedPreferences.Editor editor = instance.preferences.edit();
                            editor.putBoolean(permission, true);
                            editor.apply();
                        }
                        // Request code 200 is the value the activity's permission result callback
                        // receives.
                        activity.requestPermissions(permissions, 200);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri parse = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(parse);
                        activity.startActivity(intent);
                    }
                return;
            }

            case 1: {
                AdapterExport adapter = (AdapterExport) target;
                ExportListener listener = adapter.listener;
                if (listener != null) {
                    // The listener is cast to ListDialogLink to reach its dialog. The dialog is
                    // dismissed even when it has no result listener, and nothing happens at all
                    // when the adapter has no listener.
                    ListDialog dialog = ((org.apache.poi.poifs.crypt.ListDialogLink) listener).dialog;
                    SelectResultListener resultListener = (SelectResultListener) dialog.listener;
                    if (resultListener != null) {
                        resultListener.onSelected((MenuItem) payload);
                    }
                    dialog.dismiss();
                }
                return;
            }

            default: { // 点击滤镜选项
                AdapterFilter adapter = (AdapterFilter) target;
                Album filter = (Album) payload;
                PageListener listener = adapter.listener;
                if (listener != null) {
                    // PageListener implementations such as ScanFilterCallback and
                    // ScansFileExportTask either reuse a filter's rendered pages or start
                    // rendering them.
                    listener.applyFilter(filter);
                }
                return;
            }
        }
    }
}
