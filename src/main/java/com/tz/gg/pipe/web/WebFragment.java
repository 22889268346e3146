/*
 * Hosts a WebView page behind the "/pipe/sense/web" route. In onActivityCreated, ARouter fills
 * webUrl and extJs, and the binding gets the lazily created WebViewModel. The WebView is then
 * configured with that view model's status client and a progress chrome client that receives
 * extJs. Next the url is posted to pageUrlLiveData and loaded through ServerSetting.redirect. The
 * retry button reloads whatever url pageUrlLiveData holds, and the back callback added in initView
 * walks the web history before leaving.
 */
package com.tz.gg.pipe.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.DatabindingFragment;

import sense.base.module.common.ui.data.Resource;
import i.g.a.a.a.base.NoFragmentStateActivity;
import app.web.databinding.WebLayoutBinding;
import app.network.http.ServerSetting;
import app.webview.ProgressWebChromeClient;
import app.webview.WebViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/pipe/sense/web")
public final class WebFragment extends DatabindingFragment {
    @Autowired(name = "extJs")
    public String extJs = "";
    @Autowired(name = "webUrl")
    public String webUrl;

    /**
     * Built on the first getViewModel call and scoped to this fragment. NewInstanceFactory needs
     * WebViewModel to have a public no-argument constructor.
     */
    public final Lazy<WebViewModel> viewModelHolder = LazyKt.lazy(new Function0<WebViewModel>() {
        @Override
        public WebViewModel invoke() {
            ViewModelProvider provider = new ViewModelProvider(WebFragment.this, new ViewModelProvider.NewInstanceFactory());
            return provider.get(WebViewModel.class);
        }
    });

    public final WebViewModel getViewModel() {
        return viewModelHolder.getValue();
    }

    @Override
    public ViewDataBinding createBinding(final LayoutInflater inflater, ViewGroup container) {
        final WebLayoutBinding binding = WebLayoutBinding.inflate(inflater, container, false);
        // Kotlin's null check throws if inflate returned null.
        Intrinsics.checkExpressionValueIsNotNull(binding, "WebLayoutBinding.infla…flater, container, false)");
        return binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注入
        ARouter.getInstance().inject(this);

        ((WebLayoutBinding) getBinding()).setViewModel(getViewModel());
        WebViewModel viewModel = getViewModel();
        WebView webView = ((WebLayoutBinding) getBinding()).webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, never from the cache. Mixed content lets http
        // resources load inside https pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // StatusWebViewClient is an inner class of WebViewModel, so it is bound to this exact view
        // model instance.
        webView.setWebViewClient(viewModel.new StatusWebViewClient());
        // extJs reaches the page only through this chrome client.
        webView.setWebChromeClient(new ProgressWebChromeClient(viewModel, extJs, webView));
        // Keep the url so the retry button can load it again
        getViewModel().pageUrlLiveData.postValue(new Resource.Success<>(webUrl));

        ((WebLayoutBinding) getBinding()).retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewModel viewModel = getViewModel();
                WebView webView = ((WebLayoutBinding) getBinding()).webView;
                viewModel.hasError = 0;
                // If pageUrlLiveData has no value yet, null is passed to ServerSetting.redirect.
                Resource value = viewModel.pageUrlLiveData.getValue();
                webView.loadUrl(ServerSetting.redirect(value != null ? (String) value.data : null));
            }
        });

        ((WebLayoutBinding) getBinding()).webView.loadUrl(ServerSetting.redirect(webUrl));
    }

    @Override
    public void onDataBound() {

    }

    @Override
    public void initView() {
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Back first walks the WebView history. Once no history is left, the callback disables itself
     * and a NoFragmentStateActivity host is finished; any other host gets the press.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            WebView webView = ((WebLayoutBinding) getBinding()).webView;
            boolean passed;
            if (webView != null && webView.canGoBack()) {
                passed = true;
                webView.goBack();
            } else {
                passed = false;
            }
            // No web history left: leave the page
            if (!passed) {
                // Must be disabled before dispatching again below, or onBackPressed would route
                // the press straight back into this callback.
                setEnabled(false);
                Activity activity = getActivity();
                if (activity instanceof NoFragmentStateActivity) {
                    // The host is closed directly instead of passing the press on.
                    activity.finish();
                } else if (activity != null) {
                    // Any other host handles this press itself; the callback then walks the
                    // history of later pages again.
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
