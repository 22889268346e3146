/*
 * Passes WebView load progress into the view model's progressLiveData as Loading values. At 100 it
 * posts Success and runs the configured script in the page.
 */
package app.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import sense.base.module.common.ui.data.Resource;

public final class ProgressWebChromeClient extends WebChromeClient {

  public final WebViewModel viewModel;
  public final String jsCode;
  public final WebView webView;

  public ProgressWebChromeClient(WebViewModel viewModel, String jsCode, WebView webView) {
    super();
    this.viewModel = viewModel;
    this.jsCode = jsCode;
    this.webView = webView;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Only exactly 100 counts as complete, and every lower value is reported as Loading.
    if(newProgress == 100) {
      viewModel.progressLiveData.postValue(new Resource.Success<>(100));
      // inject the extra script once the page is fully loaded
      if(jsCode != null && jsCode.length() != 0) {
        // A script without the "javascript" prefix gets "javascript:" added, so "init()" becomes
        // "javascript:init()". The result goes to EvaluateCallback.
        webView.evaluateJavascript(!jsCode.startsWith("javascript") ? "javascript:" + jsCode : jsCode,
            new EvaluateCallback<>(viewModel));
      }
    } else {
      viewModel.progressLiveData.postValue(new Resource.Loading<>(newProgress));
    }
    super.onProgressChanged(view, newProgress);
  }

}
