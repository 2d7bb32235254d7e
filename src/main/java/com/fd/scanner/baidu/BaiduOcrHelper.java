/*
 * Shared static plumbing for the Baidu OCR calls: a four-thread pool for blocking work, one
 * Retrofit client built in the static initializer, and a main-looper Handler to post results back
 * to the UI. encodeBitmap turns a bitmap into a size-bounded Base64 JPEG for upload.
 * fetchAccessToken performs a synchronous token request, so it has to run off the main thread, for
 * example on executor, because Android rejects network calls there. showRecognitionError reports
 * failure to the user and forwards the button choice to a callback.
 */
package com.fd.scanner.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import logging.HttpLogOrPreviewOpener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import n3.DialogButtonListener;
import n3.ResultCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaiduOcrHelper {
    /**
     * Shared by every caller; with all four threads busy, further tasks wait in the pool's queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Assigned once in the static block below, with a 10-second connect, read and write timeout.
     * The base URL comes from the system property baidu.api when it is set, otherwise from the
     * public endpoint.
     */
    public static final Retrofit retrofit;
    static {
        // 初始化日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogOrPreviewOpener(15));
        // BODY level logs full request and response bodies, including the large Base64 image
        // payloads.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 创建OkHttp客户端
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
            .build();
        // 创建Retrofit实例
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("baidu.api", "https://aip.baidubce.com/"))
                .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the Base64 text of a JPEG no larger than 2 MiB whose sides are at most 4000 pixels.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 如果图片太大，先缩放
        if (width > 4000 || height > 4000) {
            // Uses the smaller ratio so both sides fit and the aspect ratio is kept, e.g.
            // 8000x3000 gives min(0.5, 1.33) = 0.5, so the result is 4000x1500.
            float scale = Math.min(4000f / width, 4000f / height);
            width = (int) (width * scale);
            height = (int) (height * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        // 压缩图片质量直到小于2MB
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Each pass clears the stream and re-encodes 10 quality points lower (100, 90, 80…) until
        // the output is at most 2,097,152 bytes.
        while (baos.size() > 2 * 1024 * 1024) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        return Base64.getEncoder().encodeToString(baos.toByteArray());
    }

    /**
     * Clicking 退出 hands 1 to the callback and 取消 hands 0, both through DialogButtonListener; a
     * null message is shown as 未知.
     */
    public static void showRecognitionError(Activity activity, String errorMsg, ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("识别失败");
        builder.setMessage("识别失败：" + (errorMsg != null ? errorMsg : "未知"));
        builder.setPositiveButton("退出", new DialogButtonListener(callback, 1));
        builder.setNegativeButton("取消", new DialogButtonListener(callback, 0));
        builder.show();
    }

    /**
     * Blocks until the response arrives, and throws IOException on a network failure or when the
     * body or its token is null, as with a non-2xx reply.
     */
    public static String fetchAccessToken() throws IOException {
        BdApiService service = retrofit.create(BdApiService.class);
        Call<AccessTokenResponse> call = service.accessToken(
                "client_credentials",
                "YOUR_API_KEY",
                "YOUR_SECRET_KEY"
        );
        Response<AccessTokenResponse> response = call.execute();
        if (response.body() != null && response.body().getAccessToken() != null) {
            return response.body().getAccessToken();
        } else {
            throw new IOException("Access token is null");
        }
    }

    /**
     * Posts even when already on the main thread, so r always runs later, never inline.
     */
    public static void runOnUiThread(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Behaves the same as runOnUiThread.
     */
    public static void runOnMainLooper(Runnable r) {
        mainHandler.post(r);
    }

}
