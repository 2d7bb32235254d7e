/*
 * Serves as a callback for eight listener interfaces. The kind chosen at construction decides what
 * e(), a() and onSizeSelected do with b and c. The remaining methods ignore kind, so the creator
 * must fill b and c for the interface it hands the object to. In CameraX start-up, kind 0 chains
 * the runtime's initialisation under the provider's lock and kind 11 schedules the camera init on
 * the runtime's executor; both leave the completer given to e() to be settled by later steps.
 * Strings returned from e() label the futures and carry no result.
 */
package androidx.camera.lifecycle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.widget.PopupWindow;

import androidx.camera.camera2.internal.compat.CameraTask;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.fragment.app.i_2;

import app.model.Album;
import bridge.CompleterCallback;
import camera.CameraRuntime;
import camera.ObservedValue;
import camera.RenderConfig;
import camera.PendingSurfaceRequest;
import camera2.EmptyAction;
import camera2.SyncCaptureSession;
import concurrent.ResultCompleter;
import concurrent.FutureResolver;
import effect.RenderProcessor;
import export.AppUtils;
import future.AsyncTransform;
import futures.CallbackListener;
import futures.ChainedFuture;
import futures.FutureUtils;
import future.ImmediateResult;
import job.CancellableJob;
import listener.SizeListener;
import media.SaveCallback;
import output.ResultCallback;
import pending.PendingFuture;
import signal.CancelListener;
import task.BackgroundTask;
import task.Callback;
import utils.TaskExecutor;
import view.SurfaceResultListener;
import preview.TextureViewImpl;
import viewmodel.SelectionViewModel;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.ScanActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Field kind picks the role of each callback method. The meaning and type of b and c depend on it,
 * and every cast assumes they match.
 * 4: a photo is saved (onPhotoSaved); 5: a picture size is picked; 6: a credential filter preview
 * is ready (onResult); the other kinds are CameraX steps (provider and renderer start, preview
 * surface, capture session surfaces).
 */
public final class CameraCallback
        implements FutureResolver, CancelListener, SaveCallback, Callback, BackgroundTask, AsyncTransform,
        SizeListener, q0_2 {
  // Selects which task this instance performs.
  public final int kind;
  /**
   * b and c are set once and never change; their types follow kind or the interface being called.
   */
  public final Object b;
  public final Object c;

  /**
   * This constructor always creates kind 11, with b as the activity and c as the runtime.
   */
  public CameraCallback(CameraRuntime cameraRuntime, CameraActivity cameraActivity) { // 相机初始化
    this.kind = 11;
    this.c = cameraRuntime;
    this.b = cameraActivity;
  }
  /**
   * General form: first goes to b and second to c, in the order every method casts them.
   */
  public CameraCallback(int kind, Object first, Object second) {
    this.kind = kind;
    this.b = first;
    this.c = second;
  }

  @Override
  public void a(r0_2 value) {
    // Kind 12 forwards b as an ObservedValue; every other kind forwards b as a ResultCallback. The
    // argument value is never read.
    switch (this.kind) {
        case 12:
            ObservedValue data = (ObservedValue) this.b;
            // getClass() forces a NullPointerException here if b is null, before anything is
            // forwarded.
            data.getClass();
            ((q0_2) this.c).a(data);
            break;
        default:
            ResultCallback result = (ResultCallback) this.b;
            // Same null check on the ResultCallback before c receives it.
            result.getClass();
            ((q0_2) this.c).a((ResultCallback) this.b);
      }
  }

  @Override
  public PendingFuture apply(Object obj) {
    // obj is the list of surfaces for the session; c must hold the DeferrableSurface list in the
    // same order.
    List list = (List) obj;
    SyncCaptureSession session = (SyncCaptureSession) this.b;
    // A null b throws here, before the log line and the checks.
    session.getClass();
    Logger.d("SyncCaptureSessionBase", "[" + session + "] getSurface...done");
    // The null check runs before the empty check. It reports the surface from c at the same index
    // as the first null, so c must line up with list. Example: for [s0, null] the error names
    // c.get(1).
    if (list.contains(null)) {
      DeferrableSurface closedSurface = (DeferrableSurface) ((ArrayList) this.c).get(list.indexOf(null));
      i0_2 surfaceClosedError = new i0_2("Surface closed", closedSurface);
      // Both errors come back inside an ImmediateResult rather than being thrown, so apply itself
      // does not throw for them.
      return new ImmediateResult(1, surfaceClosedError);
    }
    if (list.isEmpty()) {
      IllegalArgumentException illegalArgumentException =
              new IllegalArgumentException("Unable to open capture session without surfaces");
      return new ImmediateResult(1, illegalArgumentException);
    }
    // Only a non-empty list with no null entries passes through, unchanged.
    return FutureUtils.immediate(list);
  }

  /**
   * Ignores kind: the job in b is cancelled first, then the i_2 in c is run.
   */
  @Override
  public void b() {
    ((CancellableJob) this.b).cancel();
    ((i_2) this.c).run();
  }

  @Override
  public void onResult(Object obj) {
    // Ignores kind: b must be the CredentialsActivity and c the Album whose id keys the cache.
    Bitmap bitmap = (Bitmap) obj;
    CredentialsActivity credentialsActivity = (CredentialsActivity) this.b;
    credentialsActivity.binding.image.setImageBitmap(bitmap);
    // The bitmap is cached under the album id before the loading dialog closes.
    credentialsActivity.cache.put(((Album) this.c).getId(), bitmap);
    credentialsActivity.loadingDialog.dismiss();
  }

  /**
   * Ignores kind: b is the CameraActivity and c the saved file's path as a String. The uri itself
   * is only tested for null.
   */
  public void onPhotoSaved(Uri uri) {
    CameraActivity cameraActivity = (CameraActivity) this.b;
    if (uri != null) {
      SelectionViewModel selectionViewModel = cameraActivity.viewModel;
      List<String> list = (List<String>) selectionViewModel.selectedItems.getValue();
      // The list from the LiveData is changed in place and then posted again so observers see the
      // change. A null uri adds nothing.
      if (list != null) {
        list.add(new File((String) this.c).getPath());
        selectionViewModel.selectedItems.setValue(list);
      }
    }
    // checkable turns true on every call, even when the uri was null or the list was missing.
    cameraActivity.viewModel.checkable.setValue(Boolean.TRUE);
  }

  @Override
  public void onSizeSelected(Size size) {
    switch (this.kind) {
        case 5: // 选择拍照尺寸：记下尺寸，关闭弹窗，重启相机
            CameraActivity cameraActivity = (CameraActivity) this.b;
            // The size is stored before startCamera is called, so the restart can use it.
            cameraActivity.cameraHelper.captureConfig.resolution = size;
            ((PopupWindow) this.c).dismiss();
            cameraActivity.cameraHelper.cameraStarted = false;
            cameraActivity.cameraHelper.startCamera();
            return;
        // Other kinds ignore size selections.
        default:
            return;
    }
  }

  @Override
  public Object e(ResultCompleter completer) {
    switch (this.kind) {
        case 0:
            ProcessCameraProvider provider = (ProcessCameraProvider) this.b;
            CameraRuntime runtime = (CameraRuntime) this.c;
            // The chain is built under provider.mLock. The returned string is only a tag for the
            // future.
            synchronized (provider.mLock) {
                // The chain starts from an already completed empty future, so on the direct
                // executor initStep runs right away in this thread.
                ChainedFuture start = ChainedFuture.from(ImmediateResult.EMPTY);
                ThumbnailOrDialogCallback initStep = new ThumbnailOrDialogCallback(0, runtime);
                TaskExecutor executor = CameraXExecutors.directExecutor();
                start.getClass();
                ChainedFuture chain = FutureUtils.transformAsync(start, initStep, executor);
                CompleterCallback completerCallback = new CompleterCallback(10, completer, runtime);
                TaskExecutor listenerExecutor = CameraXExecutors.directExecutor();
                // When the chain ends, CompleterCallback kind 10 gets the completer and the
                // runtime; this listener also runs on the direct executor.
                chain.addListener(new CallbackListener(0, chain, completerCallback), listenerExecutor);
                return "ProcessCameraProvider-initializeCameraX";
            }
        case 1:
            RenderProcessor renderer = (RenderProcessor) this.b;
            renderer.getClass();
            // The start is submitted as CameraTask kind 5, which sets the completer to null when
            // the renderer runs it.
            renderer.submit(
                    new CameraTask(renderer, (RenderConfig) this.c, completer, 5),
                    new EmptyAction());
            return "Init GlRenderer";
        case 3:
            TextureViewImpl textureView = (TextureViewImpl) this.b;
            textureView.getClass();
            Logger.d("TextureViewImpl", "Surface set on Preview.");
            // The surface from c is handed to the preview's pending request, and
            // SurfaceResultListener kind 1 is given the completer.
            PendingSurfaceRequest surfaceRequest = textureView.surfaceRequest;
            TaskExecutor previewExecutor = CameraXExecutors.directExecutor();
            SurfaceResultListener resultListener = new SurfaceResultListener(1, completer);
            Surface surface = (Surface) this.c;
            surfaceRequest.provideSurface(surface, previewExecutor, resultListener);
            return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
        case 11: // 相机初始化
            CameraRuntime cameraRuntime = (CameraRuntime) this.c;
            // The init work runs on the runtime's own executor; this method only schedules it and
            // returns.
            Executor cameraExecutor = cameraRuntime.executor;
            // Taken before scheduling, so the time spent waiting on the executor is included in
            // what j_2 receives.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            cameraExecutor.execute(new androidx.camera.camera2.internal.compat.j_2(cameraRuntime,
                    (CameraActivity) this.b, cameraExecutor, completer, elapsedRealtime, 1));
            return "CameraX initInternal";
        default:
            // For any other kind, the completer is not settled here. It is stored in the
            // AtomicReference in c, so other code holding that reference can complete it later.
            PendingSurfaceRequest request = (PendingSurfaceRequest) this.b;
            request.getClass();
            ((AtomicReference) this.c).set(completer);
            return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
    }
  }

  @Override
  public Object run() throws IOException {
    // Ignores kind: b must be the ScanActivity and c one file path.
    ScanActivity scanActivity = (ScanActivity) this.b;
    scanActivity.getClass();
    // Exports exactly one file, the path in c, under the current item's title.
    return AppUtils.exportFiles(
            scanActivity, Collections.singletonList((String) this.c), scanActivity.fileModel.getTitleName());
  }
}
