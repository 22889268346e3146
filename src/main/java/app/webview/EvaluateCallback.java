package app.webview;

import android.webkit.ValueCallback;

import app.logging.AppLogger;

/**
 * 相应 WebView 注入JavaScript结果的回调
 */
public final class EvaluateCallback<T> implements ValueCallback {
  public final WebViewModel owner;

  public EvaluateCallback(WebViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onReceiveValue(Object s) {
    // The evaluation result is ignored; only the page url LiveData of the owner is logged.
    AppLogger.debug(new StringBuilder("inject extJs to web, ").append(owner.pageUrlLiveData).toString());
  }
}
