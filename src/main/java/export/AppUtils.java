/*
 * Static helpers shared by the screens: launching activities with a FileModelBean extra,
 * permission checks, toasts posted to the main thread, time-stamped names, pixel filters for
 * scanned pages, and export to PDF or Word. Export methods write into per-purpose subfolders of
 * the cache scanner folder. Open and share turn a file into a content URI through uriFor, which
 * first copies the file into that folder when the provider rejects it. Many public methods only
 * forward to one implementation, so a change in behaviour belongs in the target method.
 */
package export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.FileModelBean;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.Album;
import type.Language;
import types.FileType;
import util.BitmapUtils;

/**
 * 应用公共方法：跳转页面、权限、提示、时间后缀、滤镜、导出（PDF / Word / 文本）、打开和分享文件。
 * Exported files go under getCacheDir()/scanner/, which the FileProvider
 * (com.fd.scanner.fileprovider) serves.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";
    private static final String AUTHORITY = "com.fd.scanner.fileprovider";
    /**
     * Every launcher here stores the record under this key, and startWithExtras reads it back from
     * the incoming extras.
     */
    private static final String EXTRA_FILE_MODEL = "file_model";
    /** Word 文档中图片的最大宽高（磅），放得进 A4 和 Letter 的版心 */
    private static final double DOC_IMAGE_WIDTH = 432;
    /**
     * packFiles uses both bounds together: each image is scaled by the smaller of the two ratios,
     * so it fits inside both.
     */
    private static final double DOC_IMAGE_HEIGHT = 612;

    private AppUtils() {
    }

    // ---------------------------------------------------------------- 提示

    public static void showMessage(Context context, String message) {
        // A null context is ignored silently and never reaches Toast.
        if (context == null) {
            return;
        }
        // Calls from worker threads are reposted to the main looper and rerun there, because the
        // toast is shown on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showMessage(context, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    // ---------------------------------------------------------------- 权限

    /** 所有权限都已授予 */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // An empty array counts as all granted.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 有任一权限需要向用户说明理由 */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        // An empty array gives false.
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- 页面跳转

    /** 打开拍照页，Type 为扫描类型代码 1-8 */
    public static void startScan(int code, Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The code is passed through unchecked under the extra name Type.
        intent.putExtra("Type", code);
        activity.startActivity(intent);
    }

    /** 用新的文件记录（类型 + 图片路径）打开页面 */
    public static void navigate(Activity activity, Class<?> cls, FileType type, List<String> paths) {
        FileModelBean bean = new FileModelBean();
        bean.setTypeId(type);
        // The list is copied, so later changes to paths do not alter the record; a null list
        // becomes an empty one.
        bean.setFilePaths(paths != null ? new ArrayList<>(paths) : new ArrayList<>());
        startActivity(activity, cls, bean);
    }

    public static void openWithFiles(Activity activity, Class<?> cls, FileType type, List<String> paths) {
        navigate(activity, cls, type, paths);
    }

    public static void startWithFiles(Activity activity, Class<?> cls, FileType type, List<String> paths) {
        navigate(activity, cls, type, paths);
    }

    /** 带着文件记录打开页面 */
    public static void startActivity(Activity activity, Class<?> cls, FileModelBean bean) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_FILE_MODEL, bean);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity, Class<?> cls, FileModelBean bean) {
        startActivity(activity, cls, bean);
    }

    public static void openActivityAnimated(Activity activity, Class<?> cls, FileModelBean bean) {
        startActivity(activity, cls, bean);
        // Must come right after startActivity so that the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** 重新打开已保存的记录：isEdit=true，保存时覆盖原记录并回到上一页 */
    public static void launch(Activity activity, Class<?> cls, FileModelBean bean) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_FILE_MODEL, bean);
        intent.putExtra("isEdit", true);
        activity.startActivity(intent);
    }

    /**
     * 带着 extras 打开页面，文件记录换成 files 这些图片。The record in extras ("file_model") is kept
     * when there is one; otherwise a new one gets the type of the target screen.
     */
    public static void startWithExtras(Activity activity, Class<?> cls, Bundle extras, List<File> files) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            // All caller extras are copied first; the file_model entry put below then replaces any
            // record they carried.
            intent.putExtras(extras);
        }
        // The instanceof check keeps a missing or differently typed entry from being cast; in that
        // case a fresh bean is used.
        FileModelBean bean = extras != null && extras.getSerializable(EXTRA_FILE_MODEL) instanceof FileModelBean
                ? (FileModelBean) extras.getSerializable(EXTRA_FILE_MODEL) : new FileModelBean();
        // A kept record keeps its own type. Only a record without one takes the screen's type,
        // which is null for screens typeOf does not list.
        if (bean.getTypeId() == null) {
            bean.setTypeId(typeOf(cls));
        }
        List<String> paths = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        // The record's old paths are always replaced, with an empty list when files is null.
        bean.setFilePaths(paths);
        intent.putExtra(EXTRA_FILE_MODEL, bean);
        activity.startActivity(intent);
    }

    /** 页面对应的文件类型（与 ComponentDelegate.onItemClick 相反的对应） */
    private static FileType typeOf(Class<?> cls) {
        // Matches by exact class identity, so a subclass of one of these screens gets null.
        if (cls == CredentialsActivity.class) {
            return FileType.CREDENTIALS;
        } else if (cls == ScanActivity.class || cls == ScansFileActivity.class) {
            return FileType.FILE;
        } else if (cls == OcrTableActivity.class) {
            return FileType.EXCEL;
        } else if (cls == TranslateActivity.class) {
            return FileType.TRANSLATE;
        } else if (cls == HardActivity.class) {
            return FileType.HARD;
        } else if (cls == PdfPreviewActivity.class) {
            return FileType.PDF;
        } else if (cls == OCRActivity.class) {
            return FileType.OCR;
        }
        return null;
    }

    // ---------------------------------------------------------------- 时间、文件

    /** 标题和文件名用的时间后缀，如 20240105143012（不含 / 和 :） */
    public static String titleSuffix() {
        // The result always has 14 characters from year down to second, so suffixes sort in time
        // order as plain strings.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    public static String getTimeSuffix() {
        return titleSuffix();
    }

    public static String getTimeStamp() {
        return titleSuffix();
    }

    /** 删除文件或目录（含其中所有内容） */
    public static boolean deleteDir(File dir) {
        // A null or missing path counts as success, so deleting twice still returns true.
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed depth-first, because a directory has to be empty before its
                // own delete can succeed; one failure is remembered but the rest are still tried.
                ok &= deleteDir(child);
            }
        }
        // dir.delete() is evaluated before ok, so it is always attempted even after a child
        // failed.
        return dir.delete() && ok;
    }

    private static File cacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), "scanner/" + name);
        if (!dir.exists()) {
            // The mkdirs result is ignored; a failure shows up later when the output stream is
            // opened.
            dir.mkdirs();
        }
        return dir;
    }

    /** 文件名：去掉文件系统不允许的字符，空标题用时间后缀 */
    private static String fileName(String title) {
        if (title == null || title.trim().isEmpty()) {
            // A blank title gets a time-stamped name instead of an empty one.
            return "scanner" + titleSuffix();
        }
        // Each run of slashes, colons, wildcards, quotes, angle brackets, pipes or whitespace
        // collapses to one underscore: ' My scan: a/b ' becomes My_scan_a_b.
        return title.trim().replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
    }

    // ---------------------------------------------------------------- 滤镜

    /** 滤镜列表：第 i 项的 id 为 i，第 0 项为原图 */
    public static ArrayList<Album> getFilterList() {
        // These ids must match the case labels in processBitmap; changing one side without the
        // other breaks the mapping.
        ArrayList<Album> list = new ArrayList<>();
        list.add(new Album(0, "原图"));
        list.add(new Album(1, "增亮"));
        list.add(new Album(2, "锐化"));
        list.add(new Album(3, "黑白"));
        list.add(new Album(4, "灰度"));
        return list;
    }

    /** 按滤镜 id 处理图片，返回新图；原图（id 0）返回传入的图片 */
    public static Bitmap processBitmap(Album filter, Context context, Bitmap bitmap) {
        // A null bitmap or filter returns the input unchanged, as do id 0 and any unknown id.
        if (bitmap == null || filter == null) {
            return bitmap;
        }
        switch (filter.getId()) {
            case 1: {
                // 增亮：提高亮度，略增对比度
                float contrast = 1.15f;
                // Contrast scales the value around mid-grey 128, then 30 is added: offset = 128 ×
                // (1 − 1.15) + 30 = 10.8, so a value of 100 becomes 125.8 and 128 becomes 158.
                float offset = 128f * (1 - contrast) + 30f;
                ColorMatrix matrix = new ColorMatrix(new float[]{
                        contrast, 0, 0, 0, offset,
                        0, contrast, 0, 0, offset,
                        0, 0, contrast, 0, offset,
                        0, 0, 0, 1, 0});
                return applyColorMatrix(bitmap, matrix);
            }
            case 2:
                return sharpen(bitmap);
            case 3:
                return blackWhite(bitmap);
            case 4: {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 maps each pixel to its luminance, which puts the same grey in all
                // three channels.
                matrix.setSaturation(0);
                return applyColorMatrix(bitmap, matrix);
            }
            default:
                return bitmap;
        }
    }

    /** 证件页按滤镜处理 */
    public static Bitmap composeCredential(Album filter, Context context, Bitmap page) {
        return processBitmap(filter, context, page);
    }

    private static Bitmap applyColorMatrix(Bitmap bitmap, ColorMatrix matrix) {
        // Always returns a new ARGB_8888 bitmap; the input is left unchanged and stays with the
        // caller.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** 锐化：3x3 拉普拉斯锐化核，边缘像素不变 */
    private static Bitmap sharpen(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // The copy is what keeps the border pixels, because the loops write only interior indexes;
        // an image narrower or shorter than 3 px comes back unchanged.
        int[] dst = src.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int c = src[i], up = src[i - w], down = src[i + w], left = src[i - 1], right = src[i + 1];
                // Each channel is five times the centre minus its four neighbours: a centre of 100
                // with neighbours of 90 gives 500 − 360 = 140. clamp keeps the result within
                // 0-255.
                int r = clamp(5 * ((c >> 16) & 0xff) - ((up >> 16) & 0xff) - ((down >> 16) & 0xff) - ((left >> 16) & 0xff) - ((right >> 16) & 0xff));
                int g = clamp(5 * ((c >> 8) & 0xff) - ((up >> 8) & 0xff) - ((down >> 8) & 0xff) - ((left >> 8) & 0xff) - ((right >> 8) & 0xff));
                int b = clamp(5 * (c & 0xff) - (up & 0xff) - (down & 0xff) - (left & 0xff) - (right & 0xff));
                // Alpha comes from the centre pixel; only the colour channels change.
                dst[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888);
    }

    /** 黑白：灰度后按局部均值自适应二值化，适合光照不均的文档 */
    private static Bitmap blackWhite(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] gray = new int[w * h];
        long[] integral = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long rowSum = 0;
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                // Integer luma weights scaled by 1000: pure red 255 gives 76245 / 1000 = 76.
                int v = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
                gray[y * w + x] = v;
                rowSum += v;
                // Integral image with an extra row and column of zeros. Entry (y+1, x+1) holds the
                // sum of every grey value above and to the left, inclusive, built from the entry
                // above plus this row's running sum.
                integral[(y + 1) * (w + 1) + x + 1] = integral[y * (w + 1) + x + 1] + rowSum;
            }
        }
        // total is the sum of every grey value. Half of it, compared below with grey × w × h,
        // marks a pixel dark when its grey is under half the image mean, with no division.
        long total = integral[h * (w + 1) + w];
        // 远暗于整体平均的像素（大块深色区域）也为黑
        long globalDark = total / 2;
        // The window radius is a sixteenth of the longer side, at least 8: a 3200x2400 page gives
        // 200, so a window is up to 401 px wide.
        int radius = Math.max(8, Math.max(w, h) / 16);
        for (int y = 0; y < h; y++) {
            // Window bounds are clipped at the image edges, so edge windows are smaller and count
            // reflects their real area.
            int y0 = Math.max(0, y - radius), y1 = Math.min(h, y + radius + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - radius), x1 = Math.min(w, x + radius + 1);
                // The four-corner lookup gives the window sum in constant time: bottom-right minus
                // top-right minus bottom-left plus top-left.
                long sum = integral[y1 * (w + 1) + x1] - integral[y0 * (w + 1) + x1]
                        - integral[y1 * (w + 1) + x0] + integral[y0 * (w + 1) + x0];
                // The test below is cross-multiplied to avoid division: with a window mean of 100,
                // grey 84 counts as dark (84 < 85) and grey 85 as white.
                long count = (long) (y1 - y0) * (x1 - x0);
                // 比周围平均暗 15% 以上为黑
                boolean dark = gray[y * w + x] * count * 100 < sum * 85
                        || (long) gray[y * w + x] * w * h < globalDark;
                // Output is pure opaque black or white; the source alpha is dropped.
                pixels[y * w + x] = dark ? 0xff000000 : 0xffffffff;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    /** 竖向拼接，图片水平居中、间隔 gap 像素，背景透明；没有图片时返回 null */
    public static Bitmap combineBitmaps(int gap, List bitmaps) {
        // A null or empty list returns null, so callers must check the result before drawing.
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        int width = 0;
        int height = 0;
        for (Object o : bitmaps) {
            Bitmap b = (Bitmap) o;
            // Width is the widest image, and height is the sum of heights plus the gaps: widths
            // 100 and 80, heights 50 and 40 and a gap of 10 give 100 x 100, with the narrower
            // image drawn at x 10.
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        height += gap * (bitmaps.size() - 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Object o : bitmaps) {
            Bitmap b = (Bitmap) o;
            canvas.drawBitmap(b, (width - b.getWidth()) / 2f, top, null);
            top += b.getHeight() + gap;
        }
        return result;
    }

    // ---------------------------------------------------------------- 语言

    /** 语言代码对应的 Language，未知时为自动检测 */
    public static Language toLanguage(String code) {
        // Linear scan over all enum constants; any code without a match, null included, falls
        // through to AUTO.
        for (Language language : Language.values()) {
            if (language.getValue().equals(code)) {
                return language;
            }
        }
        return Language.AUTO;
    }

    /** 语言代码对应的显示名称，未知时返回代码本身 */
    public static String getLanguageName(String code) {
        // Same scan as toLanguage, but an unknown code is returned as it is, so callers still have
        // text to show.
        for (Language language : Language.values()) {
            if (language.getValue().equals(code)) {
                return language.getMName();
            }
        }
        return code;
    }

    // ---------------------------------------------------------------- 导出

    /** 文本导出为 Word 文档（每行一段），cache/scanner/word/title.docx */
    public static File exportText(Context context, String text, String title) throws IOException {
        // The same title always maps to the same path, so an export overwrites the previous file
        // with that name.
        File file = new File(cacheDir(context, "word"), fileName(title) + ".docx");
        try (XWPFDocument document = new XWPFDocument()) {
            String content = text == null ? "" : text;
            // Splits on LF or CRLF, and each line becomes one paragraph with one run. split drops
            // trailing empty lines, and empty text yields one empty paragraph.
            for (String line : content.split("\r?\n")) {
                document.createParagraph().createRun().setText(line);
            }
            // Written inside the document's try block, so both the stream and the document get
            // closed even when write throws.
            try (OutputStream out = new FileOutputStream(file)) {
                document.write(out);
            }
        }
        return file;
    }

    public static File exportFile(Activity activity, String text, String title) throws IOException {
        return exportText(activity, text, title);
    }

    /** 多张图片导出为一个 PDF */
    public static File exportFile(Activity activity, List<String> paths, String title) throws IOException {
        return buildPdf(activity, paths, title);
    }

    public static File exportFiles(Context context, List<String> paths, String title) throws IOException {
        return buildPdf(context, paths, title);
    }

    /** 图片生成 PDF（每张一页），cache/scanner/share/name.pdf；图片逐张读取，不同时占用内存 */
    public static File buildPdf(Context context, List paths, String name) throws IOException {
        File file = new File(cacheDir(context, "share"), fileName(name) + ".pdf");
        // Lazy list: each get loads its bitmap from disk at that moment, and nothing is cached, so
        // calling get twice reloads the image.
        List<Bitmap> pages = new AbstractList<Bitmap>() {
            @Override
            public Bitmap get(int index) {
                return BitmapUtils.loadBitmap((String) paths.get(index));
            }

            @Override
            public int size() {
                return paths.size();
            }
        };
        com.bumptech.glide.PdfWriter.write(file, null, pages);
        return file;
    }

    /** 图片导出为 Word 文档：每张图片一页，居中，缩放到版心内，cache/scanner/share/name.docx */
    public static File packFiles(Context context, List paths, String name) throws IOException, InvalidFormatException {
        File file = new File(cacheDir(context, "share"), fileName(name) + ".docx");
        try (XWPFDocument document = new XWPFDocument()) {
            int index = 0;
            for (Object path : paths) {
                Bitmap bitmap = BitmapUtils.loadBitmap((String) path);
                // An unreadable image is skipped with no page, and index is not advanced, so the
                // next image gets no stray page break.
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 90 whatever the source format, so any transparency
                // is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // The smaller ratio keeps the aspect and fits both bounds: a 3000x4000 photo gives
                // min(0.144, 0.153) = 0.144, so 432 x 576 points. Small images get enlarged as
                // well.
                double ratio = Math.min(DOC_IMAGE_WIDTH / bitmap.getWidth(), DOC_IMAGE_HEIGHT / bitmap.getHeight());
                XWPFParagraph paragraph = document.createParagraph();
                paragraph.setAlignment(ParagraphAlignment.CENTER);
                // Every image after the first starts on a new page.
                paragraph.setPageBreak(index > 0);
                XWPFRun run = paragraph.createRun();
                // Units.toEMU converts points to the units the run expects; ++index numbers the
                // picture and also turns on the page break for later images.
                run.addPicture(new ByteArrayInputStream(jpeg.toByteArray()), Document.PICTURE_TYPE_JPEG,
                        "image" + (++index) + ".jpg",
                        Units.toEMU(bitmap.getWidth() * ratio), Units.toEMU(bitmap.getHeight() * ratio));
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.write(out);
            }
        }
        return file;
    }

    // ---------------------------------------------------------------- 打开、分享

    /** 用其他应用打开文件 */
    public static void openFile(Context context, File file) {
        // A missing file stops here with a toast and never reaches the URI lookup.
        if (file == null || !file.exists()) {
            showMessage(context, "文件不存在");
            return;
        }
        try {
            Uri uri = uriFor(context, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType(file));
            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(context, intent);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "openFile failed", e);
            showMessage(context, "打开文件失败");
        }
    }

    /** 图片合成 PDF 后打开（打印、查看） */
    public static void openFile(Activity activity, List paths, String title) {
        if (paths == null || paths.isEmpty()) {
            showMessage(activity, "没有可打开的图片");
            return;
        }
        try {
            openFile(activity, buildPdf(activity, paths, title));
        } catch (IOException e) {
            Log.e(TAG, "openFile failed", e);
            showMessage(activity, "生成PDF失败");
        }
    }

    /** 分享文件（系统分享面板） */
    public static void shareFile(Context context, File file) {
        if (file == null || !file.exists()) {
            showMessage(context, "导出失败");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType(file));
            intent.putExtra(Intent.EXTRA_STREAM, uriFor(context, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(context, Intent.createChooser(intent, "分享文件"));
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "shareFile failed", e);
            showMessage(context, "分享失败");
        }
    }

    /** 分享文字和图片：没有图片时只分享文字 */
    public static void shareFile(Activity activity, String text, List paths, String title) {
        try {
            // Paths that no longer exist are skipped silently, and the shape of the intent then
            // depends on how many remain.
            ArrayList<Uri> uris = new ArrayList<>();
            if (paths != null) {
                for (Object path : paths) {
                    File file = new File((String) path);
                    if (file.exists()) {
                        uris.add(uriFor(activity, file));
                    }
                }
            }
            Intent intent;
            // No images gives a plain-text share; one image uses ACTION_SEND with a single stream,
            // and several use ACTION_SEND_MULTIPLE with a list.
            if (uris.isEmpty()) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
            } else if (uris.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            // Text and subject are added to all three intent shapes; a null text still adds its
            // extra.
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(activity, Intent.createChooser(intent, "分享"));
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "shareFile failed", e);
            showMessage(activity, "分享失败");
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Only a missing handler is caught here, and the same toast text serves both the open
            // and the share paths.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(context, "没有可以打开该文件的应用");
        }
    }

    /** FileProvider 地址；不在 cache/scanner 下的文件先复制到 cache/scanner/share */
    private static Uri uriFor(Context context, File file) throws IOException {
        try {
            // FileProvider maps only the paths configured for it and throws
            // IllegalArgumentException for any other path, which triggers the copy.
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            // The copy keeps the source's name, so two sources with the same name overwrite each
            // other in the share folder.
            File copy = new File(cacheDir(context, "share"), file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports no more bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return FileProvider.getUriForFile(context, AUTHORITY, copy);
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased; a name with no dot yields the whole
        // name, so README gives readme and falls to the default branch.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "txt":
                return "text/plain";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type != null ? type : "*/*";
        }
    }
}
