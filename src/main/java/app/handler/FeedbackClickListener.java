/*
 * Handles the feedback screen's clicks: action 0 closes it, and any other action checks the input
 * box, showing a short toast when it is empty and otherwise a long confirmation toast before
 * closing.
 */
package app.handler;

import android.view.View;
import android.widget.Toast;

import com.fd.scanner.activity.FeedBackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
  
  public final FeedBackActivity activity;
  
  public final int action;
  
  public FeedbackClickListener(FeedBackActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    FeedBackActivity feedBackActivity = activity;
    switch (action) {
      case 0: {
        feedBackActivity.finish();
        break;
      }
      default: {
        // Only a zero-length string counts as empty here, so input made only of spaces passes the
        // check.
        if (feedBackActivity.binding.input.getText().toString().isEmpty()) {
          Toast.makeText(feedBackActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(feedBackActivity, "意见反馈已提交成功", Toast.LENGTH_LONG).show();
          feedBackActivity.finish();
        }
        break;
      }
    }
  }
}
