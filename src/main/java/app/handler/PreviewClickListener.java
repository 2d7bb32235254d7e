/*
 * Click listener whose action code chooses which static activity field it reads: 0 reads
 * DocumentActivity.REQUEST_CODE_DOCUMENT, and any other value reads
 * ScansPreviewActivity.DEFAULT_VALUE into a local that is then dropped.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.ScansPreviewActivity;

public final class PreviewClickListener implements View.OnClickListener {
  
  public final int action;
  
  public PreviewClickListener(int action) {
    this.action = action;
  }
  
  // Only reads the activities' static fields; the click does nothing else.
  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        int requestCode = DocumentActivity.REQUEST_CODE_DOCUMENT;
        break;
      }
      default: {
        int value = ScansPreviewActivity.DEFAULT_VALUE;
        break;
      }
    }
  }
}
