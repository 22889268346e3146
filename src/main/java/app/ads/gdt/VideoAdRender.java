/*
 * Drives one reward video through the GDT SDK. load builds the SDK object around the shared
 * listener and starts the fetch. The SDK then reports back through that listener, which turns the
 * load, exposure, click, close and error callbacks into status updates and only logs caching,
 * show, reward and completion. A successful load hands the ad to onAdAvailable, which claims
 * attachedRef with a holder view and opens the video. Both adRef and attachedRef are set only
 * while they are still null, so the load and the attach each take effect at most once while those
 * references stay set.
 */
package app.ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mars.xlog.Log;

import app.ad.container.AdContainerView;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.logging.AppLogger;
import app.web.WebTask;

/**
 * Loads one GDT reward video, shows it on the context's activity and reports each phase as an
 * AdState, as TtRewardVideoAd does for Pangle.
 */
public final class VideoAdRender extends AdLoader<RewardVideoAD> {

    public RewardVideoAD rewardVideoAD;

    public final RewardVideoADListener listener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward loaded. " + describeAd());
            // Only the first load is kept and shown.
            if (adRef.compareAndSet(null, rewardVideoAD)) {
                updateStatus(createStatus(AdState.LOADED));
                onAdAvailable(rewardVideoAD);
            }
        }

        @Override
        public void onVideoCached() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward cached. " + describeAd());
        }

        @Override
        public void onADShow() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward show. " + describeAd());
        }

        @Override
        public void onADExpose() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward exposed. " + describeAd());
            // Exposure is the one callback outside load, click, close and error that changes the
            // status.
            updateStatus(createStatus(AdState.EXPOSED));
        }

        /**
         * The reward is only logged, as for Pangle.
         */
        @Override
        public void onReward() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward verify. " + describeAd());
        }

        @Override
        public void onADClick() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward clicked. " + describeAd());
            updateStatus(createStatus(AdState.CLICKED));
        }

        @Override
        public void onVideoComplete() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward video completed. " + describeAd());
        }

        @Override
        public void onADClose() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "reward closed. " + describeAd());
            updateStatus(createStatus(AdState.CLOSED));
        }

        @Override
        public void onError(AdError error) {
            // A null error still logs and still reports ERROR, with its code and message printed
            // as null.
            Log.e(AppLogger.getLogger("ad:gdt").tag, "reward error. " + describeAd() + " ["
                    + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "]: "
                    + (error != null ? error.getErrorMsg() : null));
            updateStatus(createStatus(AdState.ERROR));
        }
    };

    public VideoAdRender(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

    @Override
    public void load() {
        // The field is assigned before loadAD runs, so the listener's compareAndSet stores this
        // object rather than a null or earlier one.
        rewardVideoAD = new RewardVideoAD(context, adMeta.placementCode, listener);
        rewardVideoAD.loadAD();
        updateStatus(createStatus(AdState.PREPARE));
    }

    /**
     * Runs once: the holder view in attachedRef marks the ad as attached. Showing needs an
     * Activity; with any other context the ad stays loaded and only a warning is logged.
     */
    @Override
    public void onAdAvailable(RewardVideoAD ad) {
        // A holder view is built on every call, but only the first call stores it; any later call
        // returns before tagging or showing again.
        if (!attachedRef.compareAndSet(null, new AdContainerView(context))) return;
        ((View) attachedRef.get()).setTag(ad);
        updateStatus(createStatus(AdState.ATTACH));
        // showAD needs an Activity, so with an application or service context the video is
        // attached but not opened.
        if (context instanceof Activity) {
            ad.showAD((Activity) context);
        } else {
            Log.w(AppLogger.getLogger("ad:gdt").tag, "reward video not open with activity. "
                    + describeAd() + ". (" + context.getClass().getCanonicalName() + ")");
        }
    }
}
