package app.ads.gdt;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mars.xlog.Log;

import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.logging.AppLogger;
import app.web.WebContainer;
import app.web.WebTask;

/**
 * GDT splash ad rendered by the SDK into the web container, as TtSplashRender does for Pangle;
 * its dismissal (skip or time over) reports CLOSED.
 */
public final class SplashAdRender extends AdLoader<SplashAD> {

    public SplashAD splashAD;

    /**
     * Set once the ad is shown in a container; onAdAvailable returns early while it is true.
     */
    public boolean shown;

    /**
     * Every callback logs under the ad:gdt tag. Load, exposure, click, dismissal and no-ad also
     * report an AdState; present and tick report none.
     */
    public final SplashADListener listener = new SplashADListener() {
        @Override
        public void onADLoaded(long expireTimestamp) {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "splash loaded. " + describeAd());
            // Only the first load is kept. A later onADLoaded finds adRef set and neither reports
            // LOADED nor shows the ad again.
            if (adRef.compareAndSet(null, splashAD)) {
                updateStatus(createStatus(AdState.LOADED));
                onAdAvailable(splashAD);
            }
        }

        @Override
        public void onADPresent() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "splash present. " + describeAd());
        }

        @Override
        public void onADExposure() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "splash exposed. " + describeAd());
            updateStatus(createStatus(AdState.EXPOSED));
        }

        @Override
        public void onADClicked() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "splash clicked. " + describeAd());
            updateStatus(createStatus(AdState.CLICKED));
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADDismissed() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "splash dismissed. " + describeAd());
            updateStatus(createStatus(AdState.CLOSED));
        }

        @Override
        public void onNoAD(AdError error) {
            // A null error still logs, with null as both code and message.
            Log.w(AppLogger.getLogger("ad:gdt").tag, "splash no ad. " + describeAd() + " ["
                    + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "]: "
                    + (error != null ? error.getErrorMsg() : null));
            updateStatus(createStatus(AdState.ERROR));
        }
    };

    public SplashAdRender(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

    @Override
    public void load() {
        // The load waits up to 5000 ms, as the Pangle splash does.
        splashAD = new SplashAD(context, adMeta.placementCode, listener, 5000);
        // This only fetches. Showing waits for onAdAvailable, so the ad can finish loading before
        // any container exists.
        splashAD.fetchAdOnly();
        updateStatus(createStatus(AdState.PREPARE));
    }

    @Override
    public void onAdAvailable(SplashAD ad) {
        if (shown) return;
        final WebContainer container = getContainer();
        // With no container nothing is shown; a later call (after binding) shows it.
        if (container == null) {
            Log.w(AppLogger.getLogger("ad:gdt").tag, "ad wait render to container. " + describeAd());
            return;
        }
        // shown is set before showAd, so a repeated call returns at the top. ATTACH is reported
        // before the SDK shows the ad.
        shown = true;
        updateStatus(createStatus(AdState.ATTACH));
        ad.showAd(container.getContainer());
    }
}
