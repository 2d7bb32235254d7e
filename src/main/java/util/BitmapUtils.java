/*
 * All methods are static and keep no state. fitToPage and createWatermark both build bitmaps of
 * PageSize.A4, so a watermark layer lines up exactly when overlayBitmap stretches it over a fitted
 * page. loadBitmap limits memory by subsampling before the full decode, and it turns the image
 * upright from EXIF before any caller sees it. decodeFile, decodeFromPath, scale, scaleBitmap,
 * renderSafetyBitmap and addWatermark each only forward to one implementation, so a change there
 * reaches every alias.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.Log;
import android.util.Size;

import com.fd.scanner.baidu.BaiduOcrHelper;
import com.fd.scanner.baidu.BdApiService;
import com.fd.scanner.baidu.OcrTextResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.util.List;

import config.PageSize;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 图片工具：读取、旋转、缩放、保存、水印叠加、生成 PDF 和文字识别。
 * Files are written under getCacheDir()/scanner/..., which the FileProvider serves.
 */
public final class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /** 读取时长边的上限，避免超大图片占满内存 */
    private static final int MAX_DECODE_SIZE = 4096;

    private BitmapUtils() {
    }

    /**
     * 读取图片文件，按 EXIF 方向摆正；长边超过 4096 时按 2 的倍数缩小读取。读不了时返回 null。
     */
    public static Bitmap loadBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass fills only outWidth and outHeight and allocates no pixels; the loop below
        // chooses the sample size from them.
        decode(path, bounds);
        int sample = 1;
        // Doubles the sample until the long edge fits, e.g. a 10000 px edge gives 10000/2 = 5000,
        // still above 4096, then 10000/4 = 2500, so the sample is 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // Only the three pure rotation tags set an angle; the mirrored or transposed tags fall
            // to default and the bitmap is returned as decoded.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException | RuntimeException e) {
            // 没有 EXIF 信息（如 PNG）
        }
        // A second bitmap is created only for a 90, 180 or 270 tag.
        return degrees == 0 ? bitmap : rotateBitmap(bitmap, degrees);
    }

    /** The stream is opened and closed here (BitmapFactory.decodeFile closes it through libcore). */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // try-with-resources closes the stream whether decoding succeeds or not; an unreadable
        // file is logged and gives null, which loadBitmap treats as failure.
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + path, e);
            return null;
        }
    }

    public static Bitmap decodeFile(String path) {
        return loadBitmap(path);
    }

    public static Bitmap decodeFromPath(String path) {
        return loadBitmap(path);
    }

    /** 顺时针旋转 degrees 度 */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // Any multiple of 360, including 0 and -360, returns the same instance, so callers cannot
        // assume they get a new bitmap.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees the width and height swap, e.g. 1200x1600 becomes 1600x1200; the
        // filter flag smooths angles that are not multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 缩放到 width x height（不保持比例） */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // A non-positive target, or a size that already matches, hands back the input itself
        // rather than a copy.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    /** 放到一张白色 A4 页面上：保持比例缩放到页面内并居中。 */
    public static Bitmap fitToPage(Bitmap bitmap) {
        Size size = PageSize.A4;
        Bitmap page = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        if (bitmap != null) {
            // The smaller ratio keeps the whole image on the page: for a page W by H and an image
            // W wide and 2H tall, the ratios are 1 and 0.5, so it is drawn W/2 by H with left =
            // W/4 and top = 0; small images are scaled up the same way.
            float ratio = Math.min((float) size.getWidth() / bitmap.getWidth(), (float) size.getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * ratio;
            float h = bitmap.getHeight() * ratio;
            float left = (size.getWidth() - w) / 2f;
            float top = (size.getHeight() - h) / 2f;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return page;
    }

    /**
     * 保存到 cache/scanner/image，文件名 prefix_随机数ext，不会覆盖已有文件。ext 为 ".png" 时存 PNG，
     * 否则存 JPEG。
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String prefix, String ext) {
        // createTempFile adds a random part between prefix_ and ext and creates the file, so saves
        // never overwrite each other; a null ext gives .tmp and so JPEG; IO failures are rethrown
        // unchecked.
        File dir = new File(context.getCacheDir(), "scanner/image");
        try {
            dir.mkdirs();
            File file = File.createTempFile(prefix + "_", ext, dir);
            write(bitmap, file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 以 JPEG 保存到 cache/subdir，返回新文件。 */
    public static File saveToCache(Context context, Bitmap bitmap, String subdir) {
        File dir = new File(context.getCacheDir(), subdir);
        try {
            dir.mkdirs();
            // Same as saveBitmap, except the name is always IMG_<random>.jpg, so write always
            // picks JPEG.
            File file = File.createTempFile("IMG_", ".jpg", dir);
            write(bitmap, file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        // The format follows the extension regardless of case: .png is written lossless with
        // quality 100, which PNG ignores, and everything else as JPEG at 95.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A false return from compress becomes an IOException, so the caller never receives a
            // file that the encoder reported as failed.
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 95, out)) {
                throw new IOException("compress failed: " + file);
            }
        }
    }

    /**
     * 水印层：A4 大小的透明图，文字以 -30 度斜排铺满整页。文字为空时返回 null（不加水印）。
     */
    public static Bitmap createWatermark(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Size size = PageSize.A4;
        Bitmap layer = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 70 of 255 makes the grey text about 27% opaque, so the page underneath stays
        // readable.
        paint.setColor(Color.argb(70, 128, 128, 128));
        paint.setTextSize(48f);
        float textWidth = paint.measureText(text);
        // The horizontal step is the measured text width plus a 160 px gap, so longer text keeps
        // even spacing; rows are 260 px apart.
        float stepX = textWidth + 160f;
        float stepY = 260f;
        canvas.save();
        canvas.rotate(-30f, size.getWidth() / 2f, size.getHeight() / 2f);
        // 旋转后四角也要铺到，所以范围放大
        int extent = Math.max(size.getWidth(), size.getHeight());
        int row = 0;
        // Rows and columns span twice the page's long side, starting half a side before the page,
        // so the tiles still cover every corner after the -30° turn around the centre.
        for (float y = -extent / 2f; y < extent * 1.5f; y += stepY, row++) {
            // Odd rows start half a step further left, which gives a brick pattern, e.g. row 1 is
            // shifted by stepX/2 and row 2 lines up with row 0 again.
            float offset = (row % 2) * stepX / 2f;
            for (float x = -extent / 2f - offset; x < extent * 1.5f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
        return layer;
    }

    public static Bitmap renderSafetyBitmap(String text) {
        return createWatermark(text);
    }

    /** 把 top 拉伸到 base 的大小画在 base 上面，返回新图；top 为 null 时返回 base。 */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap top) {
        // A null base returns top itself, so the result may be the bare watermark layer. Only when
        // both are present is a new ARGB_8888 copy drawn, and base is left unchanged.
        if (base == null) {
            return top;
        }
        if (top == null) {
            return base;
        }
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The null source rect stretches all of top over the whole result, scaling each direction
        // independently when the sizes differ.
        canvas.drawBitmap(top, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap addWatermark(Bitmap base, Bitmap watermark) {
        return overlayBitmap(base, watermark);
    }

    /** 生成 PDF（每张图一页）到 cache/scanner/pdf/title.pdf，返回路径；失败返回 null。 */
    public static String generatePdf(List<Bitmap> bitmaps, String title) {
        File cacheDir = cacheDir();
        if (cacheDir == null || bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        // A blank title becomes "scanner", and each character of \ / : * ? " < > | becomes an
        // underscore, e.g. "a/b:c" gives a_b_c.pdf.
        String name = title == null || title.trim().isEmpty() ? "scanner" : title.replaceAll("[\\\\/:*?\"<>|]", "_");
        File file = new File(cacheDir, "scanner/pdf/" + name + ".pdf");
        try {
            // Runtime exceptions are caught as well, so any failure to write shows up only as a
            // log line and a null return.
            com.bumptech.glide.PdfWriter.write(file, null, bitmaps);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "generatePdf failed", e);
            return null;
        }
    }

    /**
     * 通用文字识别（百度 OCR，阻塞调用，勿在主线程调用）：每行文字后跟一个换行。失败时返回 null。
     */
    public static String extractTextFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // The token request and the recognition request run one after the other on the calling
            // thread, because Retrofit's execute() is synchronous.
            String accessToken = BaiduOcrHelper.fetchAccessToken();
            // Whatever encodeBitmap returns is URL-encoded because it travels as the image field
            // of an x-www-form-urlencoded body.
            String encodedImage = URLEncoder.encode(BaiduOcrHelper.encodeBitmap(bitmap), "UTF-8");
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + encodedImage);
            OcrTextResponse response = BaiduOcrHelper.retrofit.create(BdApiService.class)
                    .ocrText(accessToken, body).execute().body();
            StringBuilder result = new StringBuilder();
            // A missing body or words list gives an empty string, not null; null is reserved for
            // exceptions, so callers can tell "nothing recognised" apart from "request failed".
            if (response != null && response.getWordsResult() != null) {
                for (OcrTextResponse.WordsResult wordsResult : response.getWordsResult()) {
                    if (wordsResult.getWords() != null) {
                        result.append(wordsResult.getWords()).append("\n");
                    }
                }
            }
            return result.toString();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "OCR failed", e);
            return null;
        }
    }

    /** The application's cache dir, for the callers that pass no Context. */
    private static File cacheDir() {
        try {
            // Reads the current Application through reflection on
            // ActivityThread.currentApplication; a reflective or runtime failure, or no
            // application yet, gives null, which makes generatePdf return null.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app != null ? app.getCacheDir() : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "no application context", e);
            return null;
        }
    }
}
