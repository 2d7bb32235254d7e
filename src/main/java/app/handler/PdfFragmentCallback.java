package app.handler;

import android.graphics.Bitmap;

import task.BackgroundTask;
import task.Callback;
import com.fd.scanner.activity.PdfPreviewActivity;

/**
 * Loads a fragment's safety bitmap in the background. run ignores the action. In onResult, action
 * 1 and any other value alike show the bitmap via the fragment's applySafetyBitmap.
 */
public final class PdfFragmentCallback implements BackgroundTask, Callback {
  
  public final PdfPreviewActivity.PDFFragment fragment;
  
  public final int action;
  
  public PdfFragmentCallback(PdfPreviewActivity.PDFFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }
  
  @Override
  public void onResult(Object result) {
    Bitmap bitmap = (Bitmap) result;
    switch (action) {
      case 1:
        fragment.applySafetyBitmap(bitmap);
        break;
      default:
        fragment.applySafetyBitmap(bitmap);
        break;
    }
  }
  
  @Override
  public Object run() {
    return PdfPreviewActivity.PDFFragment.createSafetyBitmap(fragment.safety);
  }
}
