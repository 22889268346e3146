/*
 * Holds LiveData for a WebView screen's progress, page url and load result. StatusWebViewClient
 * tracks whether the page being loaded failed. hasError is reset when a page starts or a URL load
 * is intercepted, set by an error, and read when the page finishes. That read decides whether
 * Success or ResourceError is posted to finishedLiveData.
 */
package app.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import sense.base.module.common.ui.data.Resource;

public final class WebViewModel extends ViewModel {

  public final MutableLiveData<Resource<Boolean>> finishedLiveData = new MutableLiveData<>(new Resource.Success<>(Boolean.TRUE));
  public final MutableLiveData<Resource<Integer>> progressLiveData = new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));
  public final MutableLiveData<Resource<String>> pageUrlLiveData = new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));

  /**
   * 0 means no error and 1 means a failed load. Only StatusWebViewClient callbacks write and read
   * it.
   */
  public int hasError;

  public final class StatusWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Every load starts here, reloads included, so an earlier page's error is cleared.
      hasError = 0;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Both outcomes carry TRUE, so observers tell success from failure by the Resource type, not
      // by the value.
      if(hasError == 0) {
        finishedLiveData.postValue(new Resource.Success<>(Boolean.TRUE));
      } else {
        finishedLiveData.postValue(new Resource.ResourceError<>("error", Boolean.TRUE));
      }
    }

    @Override
    public void onReceivedError(WebView view,
        int errorCode,
        String description,
        String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // This older callback marks every reported error, with no main-frame check.
      hasError = 1;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
      // only failures of the main frame mark the page as failed
      if(req.isForMainFrame()) {
        // Calls WebViewClient's four-argument method directly rather than this class's override,
        // which is why hasError is set again here.
        super.onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(),
            req.getUrl().toString());
        hasError = 1;
      }
    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Navigation clears any earlier error before the new page loads. Returning the super result
      // leaves the loading decision to the default WebViewClient.
      hasError = 0;
      return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      hasError = 0;
      return super.shouldOverrideUrlLoading(view, url);
    }
  }
}
