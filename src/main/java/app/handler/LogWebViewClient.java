/*
 * Logs a line when a WebView page starts and when it finishes loading, then hands over to the
 * default WebViewClient behaviour. Both branches of each switch do the same thing, so the mode
 * value changes nothing in what happens.
 */
package app.handler;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LogWebViewClient extends WebViewClient {
  
  public final int mode;
  
  public LogWebViewClient(int mode) {
    super();
    this.mode = mode;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    switch (mode) {
      case 0:
        Log.i("TAG", "onPageFinished: 结束");
        super.onPageFinished(view, url);
        break;
      default:
        Log.i("TAG", "onPageFinished: 结束");
        super.onPageFinished(view, url);
        break;
    }
  }
  
  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    switch (mode) {
      case 0:
        Log.i("TAG", "onPageFinished: 开始");
        super.onPageStarted(view, url, favicon);
        break;
      default:
        Log.i("TAG", "onPageFinished: 开始");
        super.onPageStarted(view, url, favicon);
        break;
    }
  }
}
