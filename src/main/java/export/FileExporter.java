/*
 * Builds the file to share for a selected menu item. The constructor's mode chooses how items is
 * read. Mode 0 treats items as inputs for AppUtils, or as a path string. Any other mode treats
 * items as Bitmaps and writes them under the cache directory's scanner/share folder first. The
 * request item's own mode then picks PDF, single file or packed output. Any other request mode
 * returns null.
 */
package export;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model.MenuItem;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

import task.BackgroundTask;

import util.BitmapUtils;

public final class FileExporter implements BackgroundTask {
    public final int mode;
    public final MenuItem request;
    public final Context context;
    public final List items;
    public final String filename;

    public FileExporter(MenuItem request, Context context, List items, String filename, int mode) {
        this.mode = mode;
        this.request = request;
        this.context = context;
        this.items = items;
        this.filename = filename;
    }

    @Override
    public final Object run() throws IOException, InvalidFormatException {
        switch (mode) {
            case 0: {
                // This local shadows the field; from here on, mode means the request's mode, not
                // the exporter's.
                int mode = request.mode;

                Object obj = null;
                switch (mode) {
                    case 0:
                        obj = AppUtils.buildPdf(context, items, filename);
                        break;
                    case 1:
                        // Assumes the first item is a path String; an empty list throws
                        // IndexOutOfBoundsException.
                        obj = new File((String) items.get(0));
                        break;
                    case 2:
                        obj = AppUtils.packFiles(context, items, filename);
                }
                return obj;
            }
            default: {
                int mode = request.mode;
                List list = this.items;

                Object obj = null;
                switch (mode) {
                    case 0: {
                        // The folder is created on first use; later calls reuse it.
                        File shareDir = new File(context.getCacheDir(), "scanner/share");

                        if (!shareDir.exists()) {
                            shareDir.mkdirs();
                        }

                        // The PDF name is the filename plus ".pdf", so "scan" becomes
                        // scanner/share/scan.pdf in the cache.
                        File pdfFile = new File(shareDir, filename + ".pdf");

                        com.bumptech.glide.PdfWriter.write(pdfFile, null, list);

                        obj = pdfFile;
                    }
                    break;
                    case 1: {
                        // Only the first bitmap is saved; the rest of the list is ignored.
                        obj = BitmapUtils.saveToCache(context, (Bitmap) list.get(0), "scanner/share");
                    }
                    break;
                    case 2: {
                        List<String> paths = new ArrayList<>();
                        // Each bitmap is saved to the cache and its path collected in list order,
                        // and the paths are then packed under the given filename.
                        for (Bitmap bitmap : (List<Bitmap>) list) {
                            File file = BitmapUtils.saveToCache(context, bitmap, "scanner/share");
                            String path = file.getPath();
                            paths.add(path);
                        }
                        obj = AppUtils.packFiles(context, paths, filename);
                    }
                }
                return obj;
            }
        }
    }
}
