/*
 * Bridges FilePicker and the system chooser. onCreate launches ACTION_GET_CONTENT for images, and
 * onActivityResult gathers the returned uris, trims them to max, and converts them to paths on a
 * background thread through AsyncTasks. deliver then hands the list to FilePicker.pending and
 * finishes. Every outcome ends in deliver: no chooser, cancel, a result, or a copy error. deliver
 * clears pending each time, so one callback is not called twice.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import task.AsyncTasks;

/**
 * 透明的选图页：打开系统选图界面，把选中的图片转成文件路径交给 FilePicker 的回调后关闭。
 * A picked uri that is not a file is copied into cache/scanner/picker first.
 */
public class PickActivity extends Activity {
    static final String EXTRA_MAX = "max";
    private static final int REQUEST_PICK = 1;

    /**
     * The limit is read from the launching intent and defaults to 1 when the extra is missing.
     */
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        if (savedInstanceState != null) {
            // 重建时选图界面已经打开
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is requested only for a limit above 1. The chooser can still return more
        // than max, which is why the result is trimmed later.
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            // When no app handles the intent, this throws ActivityNotFoundException, a
            // RuntimeException that the catch below handles.
            startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            Log.e("PickActivity", "no picker", e);
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            deliver(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            deliver(null);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Multi-select results arrive as ClipData, while a single pick may arrive only through
        // getData(), so both are checked.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Extra picks are dropped and the first max are kept. For example, with max 3 and 5 images
        // chosen, items 0 to 2 are kept and a toast is shown.
        if (uris.size() > max) {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            uris = new ArrayList<>(uris.subList(0, max));
        }
        List<Uri> picked = uris;
        // toPaths runs off the main thread. If it throws, AsyncTasks passes null to deliver, so a
        // copy failure ends the pick with no callback.
        AsyncTasks.execute(() -> toPaths(picked), this::deliver);
    }

    private ArrayList<String> toPaths(List<Uri> uris) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(getCacheDir(), "scanner/picker");
        dir.mkdirs();
        ContentResolver resolver = getContentResolver();
        for (Uri uri : uris) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            // The extension comes from the content type; when the type or its extension is
            // unknown, the copy is named .jpg.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = File.createTempFile("pick_", "." + (ext != null ? ext : "jpg"), dir);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                // A null stream from openInputStream fails the whole batch, not just this uri.
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private void deliver(ArrayList<String> paths) {
        // Read and cleared together, so a later pick cannot receive this result.
        FilePickCallback callback = FilePicker.pending;
        FilePicker.pending = null;
        finish();
        // 取消时不回调：调用方（如拍照页）只处理选中的图片
        if (callback != null && paths != null) {
            callback.onFilesPicked(paths);
        }
    }
}
