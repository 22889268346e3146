/*
 * Requests a single feed ad from the TT ad SDK and renders it into the host container supplied by
 * AdLoader. load() issues the request, and feedAdListener keeps the first ad delivered. It stores
 * that ad in adRef, reports LOADED and hands the ad to onAdAvailable. onAdAvailable inflates the
 * layout, fills in the text and images, and embeds the SDK video view for video ads. It then
 * registers the click views with the SDK. From that point the interaction and video listeners turn
 * SDK callbacks into AdState updates and swap the cover for the video, sharing the binding field.
 */
package app.ad.tt.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.tencent.mars.xlog.Log
import ads.databinding.ItemTtNativeBinding
import app.ad.state.AdLoader
import app.ad.state.AdState
import app.binding.setImageUri
import app.logging.AppLogger
import app.web.WebTask
import com.velratix.jj.weather.R

/**
 * Declared with a getter, so every use calls AppLogger.getLogger again instead of caching the
 * logger.
 */
private val LOG get() = AppLogger.getLogger("ad:tt")

class TtFeedAdController(
    context: Context,
    adMeta: WebTask,
) : AdLoader<TTFeedAd>(context, adMeta) {
    // Stays null until onAdAvailable finishes rendering. It serves as the guard against rendering
    // twice and is read by videoListener to toggle views.
    private var binding: ItemTtNativeBinding? = null
    private val feedAdListener = object : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
            Log.e(LOG.tag, "ad error. ${describeAd()} :$code, $message")
            // adRef is left untouched, so only the state change signals the failure.
            updateStatus(createStatus(AdState.ERROR))
        }

        override fun onFeedAdLoad(list: MutableList<TTFeedAd>) {
            // An empty result list is dropped silently, so the state remains at PREPARE.
            if (list.isNotEmpty()) {
                Log.i(LOG.tag, "ad loaded. ${describeAd()} count:${list.size}")
                val ad = list.first()
                // compareAndSet keeps only the first ad. If adRef already holds one, this result
                // is ignored and neither LOADED nor a render happens.
                if (adRef.compareAndSet(null, ad)) {
                    updateStatus(createStatus(AdState.LOADED))
                    onAdAvailable(ad)
                }
            }
        }
    }
    private val interactionListener = object : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
            Log.i(LOG.tag, "ad clicked. ${describeAd()}")
            updateStatus(createStatus(AdState.CLICKED))
        }

        // Both click callbacks map to CLICKED, so the two click kinds cannot be told apart in the
        // reported state.
        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
            Log.i(LOG.tag, "ad creative click. ${describeAd()}")
            updateStatus(createStatus(AdState.CLICKED))
        }

        override fun onAdShow(ad: TTNativeAd?) {
            Log.i(LOG.tag, "ad show. ${describeAd()}")
            updateStatus(createStatus(AdState.EXPOSED))
        }
    }
    private val videoListener = object : TTFeedAd.VideoAdListener {
        override fun onVideoAdComplete(ad: TTFeedAd?) {
            Log.i(LOG.tag, "tt video complete ${describeAd()}")
        }

        override fun onVideoAdContinuePlay(ad: TTFeedAd?) {
            Log.i(LOG.tag, "tt video continue ${describeAd()}")
        }

        override fun onVideoAdPaused(ad: TTFeedAd?) {
            Log.i(LOG.tag, "tt video paused ${describeAd()}")
        }

        override fun onVideoAdStartPlay(ad: TTFeedAd?) {
            Log.i(LOG.tag, "tt video start ${describeAd()}")
            // The safe calls make this a no-op when playback starts before anything has been
            // rendered.
            binding?.cover?.visibility = View.GONE
            binding?.video?.visibility = View.VISIBLE
        }

        override fun onVideoError(errorCode: Int, extraCode: Int) {
            Log.i(LOG.tag, "tt video error ${describeAd()}, $errorCode, $extraCode")
        }

        override fun onVideoLoad(ad: TTFeedAd?) {
            Log.i(LOG.tag, "tt video load ${describeAd()}")
        }

        override fun onProgressUpdate(current: Long, duration: Long) {
        }
    }

    override fun load() {
        // A new TTAdNative is created on each load() call instead of being kept as a field.
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(adMeta.placementCode)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(690, 690)
            .setAdCount(1)
            .build()
        adNative.loadFeedAd(adSlot, feedAdListener)
        // PREPARE is reported only after loadFeedAd returns, so the status is set after the
        // request has been issued.
        updateStatus(createStatus(AdState.PREPARE))
    }

    override fun onAdAvailable(adData: TTFeedAd) {
        // If the ad has already been rendered, a repeated call, for example after the container
        // appears, does nothing.
        if (binding != null) {
            return
        }
        // With no host yet, rendering is skipped; the ad stays in adRef and can be rendered by a
        // later call once a container exists.
        val host = container ?: run {
            Log.w(LOG.tag, "ad wait render to container. ${describeAd()}")
            return
        }
        Log.i(LOG.tag, "ad rendering. ${describeAd()}")
        updateStatus(createStatus(AdState.ATTACH))
        // Inflated without attaching so that host.addAdView decides placement.
        val binding = ItemTtNativeBinding.inflate(LayoutInflater.from(context), host.container, false)
        //cover
        val images = adData.imageList
        // With a null or empty image list the cover keeps whatever the layout defines.
        if (!images.isNullOrEmpty()) {
            binding.cover.setImageUri(images.first().imageUrl, false, null)
        }
        //title
        binding.title.text = adData.title
        binding.subTitle.text = adData.description
        //icon
        binding.icon.setImageUri(adData.icon.imageUrl, false, null)
        //btn
        binding.btn.setText(
            // interaction type 4: download ad
            if (adData.interactionType == 4) {
                R.string.ads__download_now
            } else {
                R.string.ads__view_detail
            }
        )
        //ad view
        // image mode 5: video ad
        if (adData.imageMode == 5) {
            Log.i(LOG.tag, "tt has video. ${describeAd()}")
            adData.setVideoAdListener(videoListener)
            // Clearing the container first ensures the SDK view is its only child.
            binding.video.removeAllViews()
            binding.video.addView(adData.adView)
        }
        host.addAdView(binding.root)
        // The field is set only after the view has been added, which lets later calls and the
        // video callbacks see a fully built layout.
        this@TtFeedAdController.binding = binding

        //register view for interaction
        val clickViews = listOf(
            binding.cover, binding.video, binding.icon, binding.btn
        )
        // The same list is passed as both click and creative views, so cover, video, icon and
        // button all route taps to interactionListener.
        adData.registerViewForInteraction(
            binding.root as ViewGroup,
            clickViews,
            clickViews,
            interactionListener
        )
    }
}
