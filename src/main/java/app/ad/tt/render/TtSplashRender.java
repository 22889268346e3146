/*
 * Requests one splash ad from the SDK, attaches the returned splash view to the loader's
 * container, and turns SDK callbacks into AdState updates. load builds the slot and issues the
 * request. splashListener keeps the first ad in adRef and passes it to onAdAvailable.
 * onAdAvailable adds the view and only then registers interactionListener, which reports show,
 * click, skip and time-over. adRef comes from AdLoader, and splashView is kept here. Together they
 * make sure a single ad is attached at most once.
 */
package app.ad.tt.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.mars.xlog.Log;

import app.ad.state.AdLoader;
import app.ad.state.AdState;
import i.g.a.a.a.base.ScreenSizes;
import app.web.WebContainer;
import app.web.WebTask;
import app.logging.AppLogger;

public final class TtSplashRender extends AdLoader<TTSplashAd> {

    public final TTAdNative.SplashAdListener splashListener = new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int code, String message) {
            Log.e(AppLogger.getLogger("ad:tt").tag, "ad error. " + describeAd() + " :" + code + ", " + message);
            // Errors and timeouts both end in ERROR, so observers cannot tell them apart by state.
            updateStatus(createStatus(AdState.ERROR));
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Log.i(AppLogger.getLogger("ad:tt").tag, "ad loaded. " + describeAd() + ' ');
            if (ad == null) {
                Log.w(AppLogger.getLogger("ad:tt").tag, "but ad is null. " + describeAd() + ' ');
                updateStatus(createStatus(AdState.ERROR));
                return;
            }

            // Only the first ad is kept. A repeated onSplashAdLoad finds adRef set and changes
            // neither the status nor the container.
            if (adRef.compareAndSet(null, ad)) {
                updateStatus(createStatus(AdState.LOADED));
                onAdAvailable(ad);
            }
        }

        @Override
        public void onTimeout() {
            Log.e(AppLogger.getLogger("ad:tt").tag, "ad splash load timeout. " + describeAd());
            updateStatus(createStatus(AdState.ERROR));
        }

    };

    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdSkip() {
            Log.i(AppLogger.getLogger("ad:tt").tag, "ad skip. " + describeAd());
            // Skipping and the display time running out both end as CLOSED.
            updateStatus(createStatus(AdState.CLOSED));
        }

        @Override
        public void onAdShow(View view, int code) {
            Log.i(AppLogger.getLogger("ad:tt").tag, "ad show. " + describeAd());
            updateStatus(createStatus(AdState.EXPOSED));
        }

        @Override
        public void onAdClicked(View view, int code) {
            Log.i(AppLogger.getLogger("ad:tt").tag, "ad clicked. " + describeAd());
            updateStatus(createStatus(AdState.CLICKED));
        }

        @Override
        public void onAdTimeOver() {
            Log.i(AppLogger.getLogger("ad:tt").tag, "ad time over. " + describeAd());
            updateStatus(createStatus(AdState.CLOSED));
        }

    };


    @Override
    public void load() {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The placement code comes from the task meta. The accepted image size is the full screen
        // width and height, and one ad is requested.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adMeta.placementCode)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setImageAcceptedSize(ScreenSizes.INSTANCE.getScreenWidth(), ScreenSizes.INSTANCE.getScreenHeight())
                .setAdCount(1)
                .build();
        // The last argument is the SDK's load timeout. If it passes, onTimeout reports ERROR.
        adNative.loadSplashAd(adSlot, splashListener, 5000);

        // PREPARE is sent after the request has been issued.
        updateStatus(createStatus(AdState.PREPARE));
    }

    /**
     * Set once the splash view is added to the container; onAdAvailable returns early while it is
     * non-null.
     */
    public View splashView;

    @Override
    public void onAdAvailable(TTSplashAd adData) {
        if (null == adData) {
            throw new NullPointerException("adData");
        }
        // Stops a second attach when onAdAvailable is called again for an ad that is already
        // shown.
        if (splashView != null) return;

        final WebContainer container = getContainer();
        View renderTarget = null;
        if (container != null) {
            updateStatus(createStatus(AdState.ATTACH));
            // The SDK supplies the finished view, and the container only hosts it.
            renderTarget = adData.getSplashView();
            container.addAdView(renderTarget);
            splashView = renderTarget;
        }

        // With no container, nothing is attached and no interaction listener is set. Show, click
        // and skip events go unreported until a later call attaches the view.
        if (renderTarget == null) {
            Log.w(AppLogger.getLogger("ad:tt").tag, "ad wait render to container. " + describeAd());
            return;
        }
        // Registered only once a view is attached, so interaction events arrive only for an ad on
        // screen.
        adData.setSplashInteractionListener(interactionListener);
    }

    public TtSplashRender(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

}
