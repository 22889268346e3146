/*
 * Loads one reward video through the TTAdSdk ad native, then attaches listeners to it and shows it
 * on the hosting Activity. load() sends the request with rewardVideoListener and reports PREPARE.
 * When the SDK delivers an ad, the first one delivered wins adRef, the status moves to LOADED, and
 * onAdAvailable runs. onAdAvailable wraps the ad in an AdContainerView, reports ATTACH, hooks up
 * the interaction and download listeners and calls showRewardVideoAd. After that, the interaction
 * listener reports EXPOSED, CLICKED, CLOSED or ERROR through updateStatus, while the download
 * listener only logs.
 */
package app.ad.tt.render

import android.app.Activity
import android.content.Context
import android.view.View
import app.ad.container.AdContainerView
import app.ad.state.AdLoader
import app.ad.state.AdState
import i.g.a.a.a.base.ScreenSizes
import app.logging.AppLogger
import app.web.WebTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.tencent.mars.xlog.Log

/**
 * Keeps the loaded TTRewardVideoAd as its AdLoader type; adMeta supplies the placement code that
 * load() requests.
 */
internal class TtRewardVideoAd(context: Context, adMeta: WebTask) :
    AdLoader<TTRewardVideoAd>(context, adMeta) {

    /**
     * Receives the result of loadRewardVideoAd; it is passed in load() and is the only path by
     * which an ad reaches adRef.
     */
    private inner class RewardVideoAdListener : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            val log = AppLogger.getLogger("ad:tt")
            Log.e(
                log.tag,
                "ad error. ${describeAd()} :$code, $message"
            )
            // A load failure goes straight to ERROR; nothing is stored in adRef, so no ad is
            // attached or shown.
            updateStatus(createStatus(AdState.ERROR))
        }

        override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd) {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad loaded. ${describeAd()} "
            )
            // compareAndSet keeps only the first delivered ad; a later onRewardVideoAdLoad while
            // adRef is non-null is logged but changes no status and shows nothing.
            if (adRef.compareAndSet(null, rewardVideoAd)) {
                updateStatus(createStatus(AdState.LOADED))
                onAdAvailable(rewardVideoAd)
            }
        }

        /**
         * Caching is only logged; the ad is shown from onRewardVideoAdLoad, so nothing waits on
         * this callback.
         */
        override fun onRewardVideoCached() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "reward ad cached. ${describeAd()}"
            )
        }
    }

    /**
     * Set on the ad in onAdAvailable, so these callbacks only begin after ATTACH has been
     * reported.
     */
    private inner class RewardAdInteractionListener : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClose() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad closed. ${describeAd()}"
            )
            updateStatus(createStatus(AdState.CLOSED))
        }

        override fun onAdShow() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad show. ${describeAd()}"
            )
            updateStatus(createStatus(AdState.EXPOSED))
        }

        override fun onAdVideoBarClick() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad video bar click. ${describeAd()}"
            )
            // A tap on the video bar is reported as CLICKED; the progress of any resulting
            // download goes to downloadListener instead.
            updateStatus(createStatus(AdState.CLICKED))
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?
        ) {
            // The reward result is only logged; rewardAmount and rewardName are not passed on and
            // no status changes.
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad reward verify. (what: $rewardVerify) ${describeAd()}"
            )
        }

        override fun onSkippedVideo() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad skip video. ${describeAd()}"
            )
            // A skip reports the same CLOSED state as a normal close, so the status alone cannot
            // tell the two apart.
            updateStatus(createStatus(AdState.CLOSED))
        }

        override fun onVideoComplete() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad video completed. ${describeAd()}"
            )
        }

        override fun onVideoError() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad video error. ${describeAd()}"
            )
            // Playback errors after loading share the ERROR state with load errors from onError.
            updateStatus(createStatus(AdState.ERROR))
        }
    }

    /**
     * Logs the download life cycle of an app promoted by the ad; downloadActive limits repeated
     * onDownloadActive progress calls to one log line until a fail, pause, idle or finish resets
     * it.
     */
    private inner class AppDownloadListener : TTAppDownloadListener {
        var downloadActive = false

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
            // Example: three progress calls in a row log once; after a pause, the next progress
            // call logs again.
            if (downloadActive) return
            downloadActive = true
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad download active, ${describeAd()}"
            )
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
            val log = AppLogger.getLogger("ad:tt")
            Log.e(
                log.tag,
                "ad reward fail, ${describeAd()}"
            )
            downloadActive = false
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            downloadActive = false
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad reward finished. ${describeAd()}"
            )
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
            val log = AppLogger.getLogger("ad:tt")
            Log.w(
                log.tag,
                "ad reward paused. ${describeAd()}"
            )
            downloadActive = false
        }

        override fun onIdle() {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad reward idle. ${describeAd()}"
            )
            downloadActive = false
        }

        override fun onInstalled(fileName: String?, appName: String?) {
            val log = AppLogger.getLogger("ad:tt")
            Log.i(
                log.tag,
                "ad reward installed. ${describeAd()}"
            )
        }
    }

    private val rewardVideoListener = RewardVideoAdListener()
    private val interactionListener = RewardAdInteractionListener()
    /**
     * One instance of each listener lives as long as this loader, so downloadActive carries over
     * between callbacks.
     */
    private val downloadListener = AppDownloadListener()

    override fun load() {
        // Requests a single ad for adMeta.placementCode, with an image size equal to the screen
        // size from ScreenSizes, and hands the outcome to rewardVideoListener.
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(adMeta.placementCode)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setImageAcceptedSize(ScreenSizes.INSTANCE.getScreenWidth(), ScreenSizes.INSTANCE.getScreenHeight())
                .setAdCount(1)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123").build(),
            rewardVideoListener
        )
        // PREPARE is reported once the request has been handed to the SDK; every later state comes
        // from the listeners.
        updateStatus(createStatus(AdState.PREPARE))
    }

    /**
     * Runs at most once per container: the attachedRef guard and compareAndSet keep two calls from
     * both attaching listeners.
     */
    override fun onAdAvailable(adData: TTRewardVideoAd) {
        if (attachedRef.get() != null) return
        // A new container is built on each call, but only the one that wins attachedRef is kept,
        // with the ad stored as its tag.
        val container: View = AdContainerView(context)
        if (attachedRef.compareAndSet(null, container)) {
            container.setTag(adData)
            updateStatus(createStatus(AdState.ATTACH))
            // Both listeners are set before showRewardVideoAd below, so the callbacks fired by
            // showing the ad reach them.
            adData.setRewardAdInteractionListener(interactionListener)
            adData.setDownloadListener(downloadListener)
        } else {
            // Another call attached its container first.
            attachedRef.get() as View
        }
        // Showing needs an Activity. With any other context the ad stays attached but is not
        // shown, and the context's canonical class name is logged for diagnosis.
        val activity = context as? Activity
        if (activity != null) {
            adData.showRewardVideoAd(activity)
        } else {
            val log = AppLogger.getLogger("ad:tt")
            Log.w(
                log.tag,
                "reward video not open with activity. ${describeAd()}. (${context.javaClass.canonicalName})"
            )
        }
    }
}
