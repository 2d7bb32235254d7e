/*
 * Handles a table recognition screen's clicks: action 0 saves the record, action 1 closes the
 * screen, and any other action opens the recognized table file. A null tablePath means no table
 * file was produced, so a toast says no table document was recognized.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.OcrTableActivity;
import export.AppUtils;

import java.io.File;

public final class OcrTableClickListener implements View.OnClickListener {
  
  public final OcrTableActivity activity;
  
  public final int action;
  
  public OcrTableClickListener(OcrTableActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    OcrTableActivity ocrtableactivity = activity;
    switch (action) {
      case 0: {
        ocrtableactivity.saveRecord();
        break;
      }
      case 1: {
        ocrtableactivity.finish();
        break;
      }
      default:
        if (ocrtableactivity.tablePath != null)
          AppUtils.openFile(ocrtableactivity, new File(ocrtableactivity.tablePath));
        else
          AppUtils.showToast(ocrtableactivity, "没有识别到表格文档");
        break;
    }
  }
}
