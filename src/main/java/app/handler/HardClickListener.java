/*
 * Handles the clicks of a screen that shows recognized text next to a pager of pages, with the
 * action code choosing paging back or forward, saving, closing, copying, translating, exporting,
 * or sharing by default. The text lives in viewModel.title, and saving and translating copy it
 * into fileModel first so the record or next screen carries it. Export runs off the main thread
 * through HardExportCallback, and loadingDialog stays up until its result arrives.
 */
package app.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import task.AsyncTasks;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.TranslateActivity;
import export.AppUtils;

public final class HardClickListener implements View.OnClickListener {
  
  public final HardActivity activity;
  
  public final int action;
  
  public HardClickListener(HardActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    String result = "";
    CharSequence title = result;
    HardActivity hardActivity = activity;
    switch (action) {
      case 0: {
        // Paging stays within 0 to fragments.size() - 1, so at either end the click does nothing;
        // the false argument switches pages without a scroll animation.
        int currentPos = hardActivity.binding.viewPager.getCurrentItem();
        if (currentPos > 0){
          hardActivity.binding.viewPager.setCurrentItem(currentPos - 1, false);
        }
        break;
      }
      case 1: {
        int currentPos = hardActivity.binding.viewPager.getCurrentItem();
        if (currentPos < hardActivity.fragments.size() - 1){
          hardActivity.binding.viewPager.setCurrentItem(currentPos + 1, false);
        }
        break;
      }
      case 2: {
        hardActivity.fileModel.setValue(hardActivity.viewModel.title.getValue());
        hardActivity.saveRecord();
        break;
      }
      case 3: {
        hardActivity.finish();
        break;
      }
      case 4: {
        ClipboardManager cm = (ClipboardManager) hardActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
          // A null title falls back to the empty title, so the clip always holds some text and the
          // toast always follows.
          cm.setPrimaryClip(ClipData.newPlainText(null, hardActivity.viewModel.title.getValue() != null ? hardActivity.viewModel.title.getValue() : title));
          Toast.makeText(hardActivity, "已复制", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 5: {
        hardActivity.fileModel.setValue(hardActivity.viewModel.title.getValue() != null ? hardActivity.viewModel.title.getValue() : result);
        AppUtils.startActivity(hardActivity, TranslateActivity.class,hardActivity.fileModel);
        break;
      }
      case 6:
        hardActivity.loadingDialog.show("导出中...");
        // One class serves as both the background task and the result callback; two separate
        // instances bound to the same activity are passed.
        AsyncTasks.execute(new HardExportCallback(hardActivity), new HardExportCallback(hardActivity));
        break;
      default: {
        String text = hardActivity.viewModel.title.getValue();
        // With a null text the share is skipped without a message, unlike copy, which falls back
        // to an empty string.
        if (text != null)
          AppUtils.shareFile(hardActivity, text, hardActivity.filePaths, hardActivity.fileModel.getTitleName());
        break;
      }
    }
  }
}
