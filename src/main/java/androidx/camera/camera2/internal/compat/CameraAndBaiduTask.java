/*
 * Runs one job chosen by kind and reads that job's inputs from b through e. The jobs are
 * forwarding camera capture events to a stored callback, releasing a preview surface, calling
 * Baidu's translation or table-recognition service, starting a combined request, and taking a
 * picture. The two network jobs block on synchronous Retrofit calls and answer only by posting
 * numbered codes or MultiTask results through BaiduOcrHelper's main-thread helpers, with a closing
 * code on every path. The picture job checks its looper and re-posts itself to the main thread
 * when it is not already there.
 */
package androidx.camera.camera2.internal.compat;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ThumbnailOrCameraTask;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import callback.ActivityCallback;

import capture.PictureCapture;
import capture.SurfaceFuture;

import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.baidu.BaiduOcrHelper;
import com.fd.scanner.baidu.BdApiService;
import com.fd.scanner.baidu.OcrExcelResponse;
import com.fd.scanner.baidu.TranslateResponse;
import com.fd.scanner.baidu.TranslationBody;

import task.MultiTask;

import dispatch.Dispatcher;
import dispatch.Task;

import future.MultiRequest;
import future.Requests;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import notify.TableCallbackTask;
import notify.TranslateCallbackTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import preview.TextureViewImpl;

import request.TaskRequest;

import output.CaptureOutput;

import retrofit2.Response;

import surface.SurfaceListener;

import app.ui.ComponentDelegate;

import type.Language;

/**
 * Runnable chosen by its kind code. Fields b through e hold that case's arguments and must have the
 * types each case casts them to.
 * 0 to 2: a capture callback run on its executor; 3: a preview surface is released; 4: Baidu text
 * translation; 5: Baidu table recognition saved as .xlsx; 6: a pending dispatcher task and a
 * surface's termination run as one request; 7: a picture taken on the main thread.
 */
public final class CameraAndBaiduTask implements Runnable {
    /**
     * Read once per run(); because it is final, the same instance always repeats the same job.
     */
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The four arguments land in b, c, d and e in order, and the kind comes last. The kind 7
     * re-post below rebuilds a task in exactly this order.
     */
    public CameraAndBaiduTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 2 cast b to k_2 and use its field c as the CaptureCallback. They pass c,
            // d and e along unchanged as the session, the request and the result, partial result
            // or failure.
            case 0:
                ((CameraCaptureSession.CaptureCallback) ((k_2) this.b).c).onCaptureCompleted((CameraCaptureSession) this.c, (CaptureRequest) this.d, (TotalCaptureResult) this.e);
                return;
            case 1:
                ((CameraCaptureSession.CaptureCallback) ((k_2) this.b).c).onCaptureProgressed((CameraCaptureSession) this.c, (CaptureRequest) this.d, (CaptureResult) this.e);
                return;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((k_2) this.b).c).onCaptureFailed((CameraCaptureSession) this.c, (CaptureRequest) this.d, (CaptureFailure) this.e);
                return;
            case 3:
                // b is the TextureViewImpl; c is the surface to release, and d and e are the
                // listener and future compared below.
                TextureViewImpl textureViewImpl = (TextureViewImpl) this.b;
                Logger.d("TextureViewImpl", "Safe to release surface.");
                // Any pending l is run once and cleared before the surface is released.
                ThumbnailOrCameraTask pending = textureViewImpl.l;
                if (pending != null) {
                    pending.a();
                    textureViewImpl.l = null;
                }
                ((Surface) this.c).release();
                // Clears g and h only if they still hold the listener and future this task was
                // built with. Any newer ones set since then are kept.
                if (textureViewImpl.g == ((SurfaceListener) this.d)) {
                    textureViewImpl.g = null;
                }
                if (textureViewImpl.h == ((SurfaceFuture) this.e)) {
                    textureViewImpl.h = null;
                    return;
                }
                return;
            case 4:
                // b, c and d are the source language, target language and text; e is the callback
                // that gets the result and every status code.
                Language toLanguage = (Language) this.c;
                final String text = (String) this.d;
                final ActivityCallback activityCallback = (ActivityCallback) this.e;
                try {
                    // execute() below is synchronous, so run() blocks its thread through both the
                    // token fetch and the request. A failure in the token fetch lands in the same
                    // catches.
                    String accessToken = BaiduOcrHelper.fetchAccessToken();
                    BdApiService bdApiService = BaiduOcrHelper.retrofit.create(BdApiService.class);
                    Language sourceLanguage = (Language) this.b;
                    // A null source language falls back to ZH.
                    Language fromLanguage = sourceLanguage == null ? Language.ZH : sourceLanguage;
                    Response<TranslateResponse> response = bdApiService.translate(accessToken, new TranslationBody(fromLanguage.getValue(), toLanguage.getValue(), text, "")).execute();
                    // A missing body or result reports code 0 instead of text.
                    if (response.body() == null || response.body().getResult() == null) {
                        BaiduOcrHelper.runOnMainLooper(new TranslateCallbackTask(activityCallback, 0));
                    } else {
                        StringBuilder sb = new StringBuilder();
                        // A result whose trans list is null throws here and is reported as code 3
                        // by the general catch.
                        Iterator<TranslateResponse.Result.TransResult> it = response.body().getResult().getTransResult().iterator();
                        while (it.hasNext()) {
                            // Every segment is followed by a newline, so "a" and "b" become
                            // "a\nb\n".
                            sb.append(it.next().getDst()).append("\n");
                        }
                        // The builder itself, not a String, goes to MultiTask kind 18; an empty
                        // list posts an empty builder.
                        BaiduOcrHelper.mainHandler.post(new MultiTask(18, activityCallback, sb));
                    }
                } catch (UnknownHostException unused) {
                    // Reached when the host cannot be resolved. Every other exception reports code
                    // 3 below.
                    BaiduOcrHelper.runOnMainLooper(new TranslateCallbackTask(activityCallback, 2));
                } catch (Exception unused2) {
                    BaiduOcrHelper.runOnMainLooper(new TranslateCallbackTask(activityCallback, 3));
                } finally {
                    // Code 1 is sent on every path, after success and after any exception.
                    BaiduOcrHelper.runOnUiThread(new TranslateCallbackTask(activityCallback, 1));
                }
                return;
            case 5:
                // b is the table image, c the delegate that gets status codes, d the activity
                // whose cache dir is used, and e the file name without extension.
                Bitmap bitmap = (Bitmap) this.b;
                ComponentDelegate componentDelegate = (ComponentDelegate) this.c;
                OcrTableActivity ocrTableActivity = (OcrTableActivity) this.d;
                String title = (String) this.e;
                // Stays null when the call returns no body; the check after the try treats that
                // the same as a missing excel file.
                OcrExcelResponse excelResponse = null;
                try {
                    String accessToken = BaiduOcrHelper.fetchAccessToken();
                    // URLEncoder with UTF-8 escapes reserved characters such as + and &, so the
                    // image value cannot break the form fields apart.
                    String encodedImage = BaiduOcrHelper.encodeBitmap(bitmap);
                    // The encoded bitmap string is URL-encoded into a form body that also sets
                    // return_excel=true.
                    excelResponse = BaiduOcrHelper.retrofit.create(BdApiService.class).ocrExcel(accessToken, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + URLEncoder.encode(encodedImage, "UTF-8") + "&return_excel=true")).execute().body();
                } catch (UnknownHostException unused3) {
                    // A failed call sends 0 for an unresolved host or 1 for anything else, then
                    // sends 4 and returns early, so code 4 is not sent twice.
                    BaiduOcrHelper.runOnMainLooper(new TableCallbackTask(componentDelegate, 0));
                    BaiduOcrHelper.runOnUiThread(new TableCallbackTask(componentDelegate, 4));
                    return;
                } catch (Exception unused4) {
                    BaiduOcrHelper.runOnMainLooper(new TableCallbackTask(componentDelegate, 1));
                    BaiduOcrHelper.runOnUiThread(new TableCallbackTask(componentDelegate, 4));
                    return;
                }
                // A null body, or a body with no excel file, reports code 3 and no file is
                // written.
                if (excelResponse == null || excelResponse.getExcelFile() == null) {
                    BaiduOcrHelper.runOnMainLooper(new TableCallbackTask(componentDelegate, 3));
                } else {
                    try {
                        // The path is the cache dir, then scanner/table, then the given name plus
                        // .xlsx. Slashes in the name would create subfolders.
                        File file = new File(ocrTableActivity.getCacheDir(), "scanner/table/" + title + ".xlsx");
                        // If the folders cannot be made, the FileOutputStream below throws and the
                        // catch reports code 2.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // Malformed base64 throws here and reports code 2.
                        byte[] excelBytes = Base64.getDecoder().decode(excelResponse.getExcelFile());
                        // try-with-resources closes the stream before the File is posted, so the
                        // receiver gets a closed, fully written file.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            fileOutputStream.write(excelBytes);
                        }
                        // The saved File goes to MultiTask kind 19 through mainHandler.
                        BaiduOcrHelper.mainHandler.post(new MultiTask(19, componentDelegate, file));
                    } catch (Exception unused5) {
                        BaiduOcrHelper.runOnMainLooper(new TableCallbackTask(componentDelegate, 2));
                    }
                }
                // Code 4 is sent on every path, after the result or error code.
                BaiduOcrHelper.runOnUiThread(new TableCallbackTask(componentDelegate, 4));
                return;
            case 6:
                // b is the dispatcher, c the task, d the image reference, and e the MultiTask that
                // receives the combined outcome.
                Dispatcher dispatcher = (Dispatcher) this.b;
                // The task is removed from the pending set before it is built into a request.
                dispatcher.pendingTasks.remove((Task) this.c);
                TaskRequest taskRequest = dispatcher.buildTask((Task) this.c);
                // d is cast to s0_2 but used only through DeferrableSurface.
                DeferrableSurface imageReference = (s0_2) this.d;
                // a() runs on the image reference before its e_2 becomes the second request.
                imageReference.a();
                // Both requests run as one MultiRequest, which reports to the MultiTask in e.
                new MultiRequest(new ArrayList(Arrays.asList(taskRequest, Requests.of(imageReference.e_2))), false, CameraXExecutors.directExecutor()).start((MultiTask) this.e, CameraXExecutors.directExecutor());
                return;
            // Kind 7 and any other unlisted code land here. The re-posted copy uses 7, so it comes
            // back to this branch.
            default:
                // In this branch b is the PictureCapture, c the output, d the executor for the
                // capture and e the callback.
                final ActivityCallback activityCallback2 = (ActivityCallback) this.e;
                final PictureCapture pictureCapture = (PictureCapture) this.b;
                final CaptureOutput captureOutput = (CaptureOutput) this.c;
                final ExecutorService executorService = (ExecutorService) this.d;
                // A thread without a looper has a null myLooper(), which never equals the main
                // looper, so that thread also re-posts.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    // Off the main looper: run this same task again through
                    // CameraXExecutors.mainThreadExecutor()
                    CameraXExecutors.mainThreadExecutor().execute(new CameraAndBaiduTask(pictureCapture, captureOutput, executorService, activityCallback2, 7));
                    return;
                } else {
                    // Reached only when the current thread's looper is the main looper.
                    pictureCapture.takePicture(executorService, null, activityCallback2, captureOutput);
                    return;
                }
        }
    }
}
