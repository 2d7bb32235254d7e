/*
 * Runnable that packs many unrelated deferred actions into one class. The int type picks a case in
 * run(), and first and second are the two operands, which that case casts to the classes it needs.
 * The cases cover back-press wiring, serial executor hand-off, camera surface lifetime and
 * timeouts, camera stream-state tracking, GL output and input surfaces, date-field error text, and
 * blocking OCR network calls. Those network cases post their results back through a handler as
 * further MultiTask or notifier runnables. Case 20 posts a type 22 MultiTask, so some cases chain
 * into others. A caller must match type to the operand classes, or run() throws
 * ClassCastException.
 */
package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;

import adapters.TypedFunction;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ThumbnailOrCameraTask;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.w_2;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;

import app.handler.FileTypeSelectListener;
import app.color.OcrPagerAdapter;
import app.ui.ComponentDelegate;

import callbacks.EventConsumer;

import camera.OutputEvent;
import camera.PendingSurfaceRequest;

import cameracontrol.CameraLookup;
import cameracontrol.CaptureResultListener;
import cameracontrol.ControlSession;
import cameracontrol.SessionUpdateWaiter;

import camerainfo.CameraEntry;

import cameraview.CaptureCallbackSet;
import cameraview.ObserverStep;
import cameraview.PreviewSurfaceHolder;
import cameraview.StreamState;
import cameraview.StreamStateObserver;

import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.baidu.BaiduOcrHelper;
import com.fd.scanner.baidu.BdApiService;
import com.fd.scanner.baidu.OcrTextResponse;
import com.google.android.material.R;
import com.google.android.material.datepicker.j0_2;
import com.google.android.material.textfield.TextInputLayout;

import concurrent.ResultCompleter;

import utils.TaskExecutor;
import executors.ProcessingExecutor;

import futures.CallbackListener;
import futures.ChainedFuture;
import futures.ChainingFuture;
import futures.FutureUtils;
import futures.SurfaceListFuture;

import futuretools.FutureAdapter;

import java.io.File;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import listeners.HomeItemClickListener;

import callback.ActivityCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import processing.GlRenderer;
import processing.GlSurfaceProcessor;
import processing.OutputCloseListener;
import processing.OutputSurface;
import processing.PendingCapture;
import processing.SurfaceReleaser;

import results.ResultCollector;
import results.ResultNotifier;

import retrofit2.Response;

import tasks.CallbackTask;

import viewmodel.PairViewModel;
import viewmodel.PreviewViewModel;

public final class MultiTask implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases; every other value falls
     * through to releasing a Surface and a SurfaceTexture.
     */
    public final int type;

    /**
     * Operand whose class depends on type; each case casts it without checking it first.
     */
    public final Object first;

    public final Object second;

    public MultiTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((OcrPagerAdapter) first).onFontRetrieved((Typeface) second);
                break;
            case 1: {
                ComponentActivity param1 = (ComponentActivity) first;
                OnBackPressedDispatcher param2 = (OnBackPressedDispatcher) second;

                // The observer is created from the dispatcher and the activity, and it is
                // registered only when this task runs, not when it is constructed.
                param1.a.addObserver(new androidx.activity.OnBackInvokedDispatcherObserver(param2, param1));
                break;
            }
            case 2: {
                // first is the executor whose queue must keep moving, and second is the task that
                // executor handed out.
                AppCompatDelegate.SerialExecutor serialExecutor = (AppCompatDelegate.SerialExecutor) first;

                Runnable runnable = (Runnable) second;

                // The finally calls scheduleNext() on the executor even when the task throws; the exception
                // still propagates afterwards.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
            }
            case 3: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) first;
                String stackTrace = (String) second;
                try {
                    // get() must return without throwing before the count is lowered. Any
                    // exception skips the decrement and takes the error path.
                    deferrableSurface.e_2.get();
                    // n.decrementAndGet() lowers the shared counter before e is called, so e
                    // receives the new value (3 becomes 2) together with m.get().
                    deferrableSurface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
                } catch (Exception e) {
                    Logger.w("DeferrableSurface",
                            "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    // c and b are read into the message while the lock on a is held. The thrown
                    // IllegalArgumentException keeps the original exception as its cause.
                    synchronized (deferrableSurface.a) {
                        String message = String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface, deferrableSurface.c, deferrableSurface.b);
                        throw new IllegalArgumentException(message, e);
                    }
                }
                break;
            }
            case 4: {
                SurfaceListFuture future = (SurfaceListFuture) first;

                // Works as a timeout watchdog. If the surface-list future has already finished,
                // nothing happens. Otherwise the completer fails with a TimeoutException reading
                // "Cannot complete surfaceList within 5000", and the future is cancelled with
                // interruption allowed.
                if (!future.isDone()) {
                    TimeoutException e = new TimeoutException("Cannot complete surfaceList within " + 5000);
                    ((ResultCompleter) second).setException(e);
                    future.cancel(true);
                }
                break;
            }
            case 5: {
                FileTypeSelectListener param = (FileTypeSelectListener) first;

                // LiveData.removeObserver must be called on the main thread, so this task has to
                // run there.
                u0_2 u02 = (u0_2) second;
                ((LiveData) param.source).removeObserver(u02);
                break;
            }
            case 6: {
                u0_2 observerAdapter = (u0_2) first;

                // Does nothing unless the flag held in a is true.
                if (observerAdapter.a.get()) {
                    v0_2 result = (v0_2) second;
                    StreamStateObserver observer = observerAdapter.b;
                    CameraInternal.State state = result.a;
                    // The closing-side states CLOSING, CLOSED, RELEASING and RELEASED go to the
                    // else branch. Of the remaining states, only OPENING, OPEN and PENDING_OPEN
                    // start a flow; any other state changes nothing.
                    if ((!state.equals(CameraInternal.State.CLOSING)) && (!state.equals(CameraInternal.State.CLOSED))
                            && (!state.equals(CameraInternal.State.RELEASING)) && (!state.equals(CameraInternal.State.RELEASED))) {
                        if ((state.equals(CameraInternal.State.OPENING) || state.equals(CameraInternal.State.OPEN)
                                || state.equals(CameraInternal.State.PENDING_OPEN)) && !observer.flowStarted) {
                            observer.setStreamState(StreamState.IDLE);

                            // The same list goes to the start task and to the final CallbackTask,
                            // so entries added at the start are visible when the callback runs.
                            ArrayList arrayList = new ArrayList();
                            w_2 cameraInfo = (w_2) observer.cameraInfo;

                            // Chain: start future, then firstStep, then secondStep wrapped in
                            // TypedFunction, each stage on a TaskExecutor from
                            // CameraXExecutors.directExecutor().
                            ChainedFuture startFuture = ChainedFuture.from(FutureAdapter.getFuture(new ThumbnailOrCameraTask(observer, cameraInfo, arrayList)));

                            ObserverStep firstStep = new ObserverStep(observer);

                            TaskExecutor firstExecutor = CameraXExecutors.directExecutor();
                            ChainingFuture chainedFuture = FutureUtils.transformAsync(startFuture, firstStep, firstExecutor);

                            ObserverStep secondStep = new ObserverStep(observer);

                            TaskExecutor secondExecutor = CameraXExecutors.directExecutor();
                            ChainedFuture flowFuture = FutureUtils.transformAsync(chainedFuture, new TypedFunction(14, secondStep), secondExecutor);
                            // Keeping the end of the chain lets the closing branch cancel it
                            // later.
                            observer.flowFuture = flowFuture;

                            CallbackTask callbackTask = new CallbackTask(
                                    observer,
                                    arrayList,
                                    cameraInfo,
                                    11,
                                    false
                            );

                            TaskExecutor listenerExecutor = CameraXExecutors.directExecutor();
                            // The listener is attached on the direct executor, so it runs on
                            // whichever thread completes flowFuture.
                            flowFuture.addListener(new CallbackListener(0, flowFuture, callbackTask), listenerExecutor);
                            observer.flowStarted = true;
                        }
                    } else {
                        // Any closing-side state resets the stream to IDLE, even when no flow was
                        // started.
                        observer.setStreamState(StreamState.IDLE);
                        if (observer.flowStarted) {
                            observer.flowStarted = false;
                            Future future = (ChainedFuture) observer.flowFuture;
                            if (future != null) {
                                // cancel(false) does not interrupt a stage that is running.
                                // Clearing the field and flowStarted means a later open state
                                // builds a fresh chain.
                                future.cancel(false);
                                observer.flowFuture = null;
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                com.google.android.material.datepicker.i_2 dateWatcher = (com.google.android.material.datepicker.i_2) first;
                String s = (String) second;
                TextInputLayout textInputLayout = dateWatcher.a;
                Context context = textInputLayout.getContext();
                // The error text has three lines: the generic invalid-format message, the pattern
                // the user must follow, and an example date formatted by c.
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                // Each space is replaced with a non-breaking space so the pattern and the example
                // cannot wrap partway through; for example, "MM dd yyyy" keeps its three parts on
                // one line.
                String formatUsed =
                        String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_use),
                                s.replace(' ', '\u00a0'));
                String exampleFormat =
                        String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_example),
                                dateWatcher.c
                                        .format(new Date(j0_2.f().getTimeInMillis()))
                                        .replace(' ', '\u00a0'));
                textInputLayout.setError(string + "\n" + formatUsed + "\n" + exampleFormat);
                dateWatcher.a();
                break;
            }
            case 8: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) first;
                OutputSurface output = (OutputSurface) second;

                ProcessingExecutor executor = processor.executor;
                OutputCloseListener closeListener = new OutputCloseListener(0, processor, output);

                // The executor and close listener are stored, and closeRequested is read, inside
                // one locked block. If a close was already requested, requestClose runs after the
                // lock is released.
                boolean z = false;
                synchronized (output.lock) {
                    output.executor = executor;
                    output.closeListener = closeListener;
                    z = output.closeRequested;
                }
                if (z) {
                    output.requestClose();
                }
                Surface surface = output.surface;
                GlRenderer renderer = processor.renderer;
                renderer.checkInitialized(true);
                renderer.checkGlThread();

                HashMap surfaceMap = renderer.surfaceMap;
                // A surface already in the map keeps its entry, and a new one gets the NO_OUTPUT
                // placeholder. The output is then mapped to its surface in processor.outputs.
                if (
                        !surfaceMap.containsKey(surface)
                ) {
                    surfaceMap.put(surface, GlRenderer.NO_OUTPUT);
                }
                processor.outputs.put(output, surface);
                break;
            }
            case 9: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) first;
                PendingCapture pendingCapture = (PendingCapture) second;
                // Only queues the capture; nothing is processed here.
                processor.pendingCaptures.add(pendingCapture);
                break;
            }
            case 10: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) first;

                processor.inputSurfaceCount++;
                GlRenderer renderer = processor.renderer;
                renderer.checkInitialized(true);
                renderer.checkGlThread();

                int textureId = renderer.textureId;
                // The new SurfaceTexture is backed by the renderer's texture id, and its buffers
                // take the request's resolution, for example 1920 by 1080.
                SurfaceTexture surfaceTexture =
                        new SurfaceTexture(
                                textureId);
                PendingSurfaceRequest request = (PendingSurfaceRequest) second;
                Size resolution = request.resolution;
                surfaceTexture.setDefaultBufferSize(
                        resolution.getWidth(),
                        resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);

                Runnable releaser =
                        new SurfaceReleaser(processor, surfaceTexture, surface);

                // The request receives the surface together with the processor's executor and a
                // SurfaceReleaser that holds both the texture and the surface.
                request.provideSurface(
                        surface,
                        processor.executor,
                        releaser);

                // processor itself is the frame listener, and frame callbacks are delivered on
                // processor.handler.
                surfaceTexture.setOnFrameAvailableListener(
                        processor,
                        processor.handler);
                break;
            }
            case 11: {
                // The consumer is read from the AtomicReference when the task runs, so whichever
                // consumer is held at that moment gets the event. An empty reference throws
                // NullPointerException.
                OutputSurface output = (OutputSurface) first;
                ((EventConsumer) ((AtomicReference) second).get()).accept(new OutputEvent(output));
                break;
            }
            case 12: {
                PreviewView previewView = (PreviewView) ((HomeItemClickListener) first).view;

                PendingSurfaceRequest request = (PendingSurfaceRequest) second;

                previewView.k.f(request);
                break;
            }
            case 13: {
                PreviewSurfaceHolder holder = (PreviewSurfaceHolder) first;
                PendingSurfaceRequest request = (PendingSurfaceRequest) second;
                PendingSurfaceRequest current = holder.surfaceRequest;
                // This is an identity check: only the exact request that was stored clears the
                // held request and size, so an older request finishing cannot wipe out a newer
                // one.
                if (current != null && current == request) {
                    holder.surfaceRequest = null;
                    holder.requestedSize = null;
                }
                ThumbnailOrCameraTask pendingTask = holder.pendingTask;
                // Any pending task has a() called and is then dropped, whichever request arrived.
                if (pendingTask != null) {
                    pendingTask.a();
                    holder.pendingTask = null;
                }
                break;
            }
            case 14: {
                ActivityCallback callback = (ActivityCallback) first;

                // The recognised text becomes the view model title, and only afterwards is the
                // dialog dismissed and the loading state hidden.
                HardActivity activity = (HardActivity) callback.activity;
                ((PreviewViewModel) activity.viewModel).title.setValue((String) second);
                activity.loadingDialog.dismiss();
                activity.showLoading(false);
                break;
            }
            case 15: {
                ActivityCallback callback = (ActivityCallback) first;

                Exception exception = (Exception) second;

                // toString yields the exception class name, followed by the message when there is
                // one.
                String string1 = exception.toString();

                ComponentDelegate component = new ComponentDelegate(3, callback);

                BaiduOcrHelper.showRecognitionError((HardActivity) callback.activity, string1, component);
                break;
            }
            case 16: {
                ActivityCallback callback = (ActivityCallback) first;

                // Same steps as case 14, for OCRActivity.
                OCRActivity activity = (OCRActivity) callback.activity;
                ((PreviewViewModel) activity.viewModel).title.setValue((String) second);
                activity.loadingDialog.dismiss();
                activity.showLoading(false);
                break;
            }
            case 17: {
                ActivityCallback callback = (ActivityCallback) first;

                Exception exception = (Exception) second;

                String string1 = exception.toString();

                // Same as case 15, but for OCRActivity and with a ComponentDelegate of type 4.
                ComponentDelegate strategyNode = new ComponentDelegate(4, callback);

                BaiduOcrHelper.showRecognitionError((OCRActivity) callback.activity, string1, strategyNode);
                break;
            }
            case 18: {
                // The StringBuilder is turned into a string when this task runs, so anything
                // appended before then is included.
                String text = ((StringBuilder) second).toString();
                ActivityCallback callback = (ActivityCallback) first;
                TranslateActivity translateActivity = (TranslateActivity) callback.activity;
                ((PairViewModel) translateActivity.viewModel).second.setValue(text);
                break;
            }
            case 19: {
                String absolutePath = ((File) second).getAbsolutePath();

                OcrTableActivity activity = (OcrTableActivity) ((ComponentDelegate) first).target;

                // tablePath is set before the table tab is shown.
                activity.tablePath = absolutePath;
                activity.fileModel.setTablePath(absolutePath);

                activity.showImageTab(false);
                break;
            }
            case 20: {
                Bitmap bitmap = (Bitmap) first;

                ActivityCallback callback = (ActivityCallback) second;

                try {
                    // execute() makes each network call synchronously, so this case has to run off
                    // the main thread, where Android rejects network access.
                    String accessToken = BaiduOcrHelper.fetchAccessToken();
                    String text = BaiduOcrHelper.encodeBitmap(bitmap);
                    BdApiService service = BaiduOcrHelper.retrofit.create(BdApiService.class);

                    // The bitmap string is URL-encoded and sent as image=<value> in a body with
                    // the form-urlencoded media type.
                    String encodedImage = URLEncoder.encode(text, "UTF-8");
                    Response<OcrTextResponse> response = service.ocrHardText(accessToken, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + encodedImage)).execute();
                    StringBuilder resultBuilder = new StringBuilder();
                    OcrTextResponse ocrTextResponse = response.body();
                    // A null body or a null word list leaves the text empty. Each non-null words
                    // entry is followed by a newline, so words "A" and "B" give "A\nB\n".
                    if (ocrTextResponse != null && ocrTextResponse.getWordsResult() != null) {
                        for (OcrTextResponse.WordsResult wordsResult : ocrTextResponse.getWordsResult()) {
                            if (wordsResult.getWords() != null) {
                                resultBuilder.append(wordsResult.getWords()).append("\n");
                            }
                        }
                    }
                    // The text is delivered by a type 22 MultiTask posted to mainHandler.
                    MultiTask other = new MultiTask(22, callback, resultBuilder);

                    BaiduOcrHelper.mainHandler.post(other);
                } catch (UnknownHostException e) {
                    BaiduOcrHelper.runOnUiThread(new ResultNotifier(callback, 1));
                } catch (Exception e) {
                    BaiduOcrHelper.runOnUiThread(new ResultNotifier(callback, 2));
                } finally {
                    BaiduOcrHelper.runOnUiThread(new ResultNotifier(callback, 0));
                }
                break;
            }
            case 21: {
                ArrayList bitmaps = (ArrayList) first;

                ResultCollector collector = (ResultCollector) second;

                try {
                    // One access token serves every image in the list. An empty list still fetches
                    // the token and then reports an empty string.
                    String accessToken = BaiduOcrHelper.fetchAccessToken();
                    StringBuilder resultBuilder = new StringBuilder();
                    int size = bitmaps.size();
                    for (int i = 0; i < size; i++) {
                        Object bitmap = bitmaps.get(i);
                        String encodedImage = URLEncoder.encode(BaiduOcrHelper.encodeBitmap((Bitmap) bitmap), "UTF-8");

                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + encodedImage);

                        // Each image is a separate synchronous request. Any exception stops the
                        // loop, so no partial text is reported.
                        OcrTextResponse ocrTextResponse = (OcrTextResponse) BaiduOcrHelper.retrofit.create(BdApiService.class)
                                .ocrText(accessToken, body).execute().body();
                        if (ocrTextResponse != null && ocrTextResponse.getWordsResult() != null) {
                            for (OcrTextResponse.WordsResult wordsResult : ocrTextResponse.getWordsResult()) {
                                if (wordsResult.getWords() != null) {
                                    resultBuilder.append(wordsResult.getWords()).append("\n");
                                }
                            }
                        }
                    }
                    String text = resultBuilder.toString();
                    // The text is captured before posting. All three posts go to the same handler,
                    // so onResult or onError is queued ahead of onComplete.
                    BaiduOcrHelper.mainHandler.post(() -> collector.onResult(text));
                } catch (Exception exception) {
                    BaiduOcrHelper.mainHandler.post(() -> collector.onError(exception));
                } finally {
                    BaiduOcrHelper.mainHandler.post(collector::onComplete);
                }
                break;
            }
            case 22: {
                String text = ((StringBuilder) second).toString();
                ActivityCallback callback = (ActivityCallback) first;
                // Posted by case 20 with the collected OCR text.
                callback.onRecognized(text);
                break;
            }
            case 23: {
                CaptureCallbackSet callbackSet = ((ControlSession) first).captureCallbackSet;
                HashSet hashSet = (HashSet) callbackSet.callbacks;
                androidx.camera.core.impl.j_2 captureCallback = (androidx.camera.core.impl.j_2) second;
                // The callback is removed from both the set and the executor map so the two stay
                // in step.
                hashSet.remove(captureCallback);
                ((ArrayMap) callbackSet.callbackExecutors).remove(captureCallback);
                break;
            }
            case 24: {
                ControlSession session = (ControlSession) first;

                // A new session id is taken first. The completer passed as second is then tied to
                // the future of a SessionUpdateWaiter for that id.
                long sessionId = session.nextSessionId();
                FutureUtils.propagate(true, FutureAdapter.getFuture(new SessionUpdateWaiter(session, sessionId)),
                        (ResultCompleter) second, CameraXExecutors.directExecutor());
                break;
            }
            case 25: {
                // Cases 25 and 26 forward a capture result or a capture failure to the callback in
                // first.
                androidx.camera.core.impl.r_2 captureResult = (androidx.camera.core.impl.r_2) second;
                ((androidx.camera.core.impl.j_2) first).b(captureResult);
                break;
            }
            case 26: {
                androidx.camera.core.impl.l_2 captureFailure = (androidx.camera.core.impl.l_2) second;
                ((androidx.camera.core.impl.j_2) first).c(captureFailure);
                break;
            }
            case 27: {
                androidx.camera.camera2.internal.compat.k_2 listenerHolder = (androidx.camera.camera2.internal.compat.k_2) first;

                // Listeners that return true are gathered and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException. A listener that returns false stays registered.
                HashSet set = new HashSet<>();
                HashSet listeners = (HashSet) listenerHolder.c;
                for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) second)) {
                        set.add(listener);
                    }
                }
                if (!set.isEmpty()) {
                    listeners.removeAll(set);
                }
                break;
            }
            case 28: {
                CameraLookup lookup = (CameraLookup) first;

                CameraEntry pendingCamera = lookup.pendingCamera;
                ResultCompleter completer = (ResultCompleter) second;

                // With no pending camera the completer gets FALSE. Otherwise it gets the
                // availability reported for that camera's id.
                if (pendingCamera == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    String cameraId = CameraLookup.getCameraId(pendingCamera);
                    completer.set(lookup.cameraSource.isAvailable(cameraId));
                }
                break;
            }
            // Reached for any type outside 0 to 28. The Surface in first is released before the
            // SurfaceTexture in second.
            default:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                break;
        }
    }
}
