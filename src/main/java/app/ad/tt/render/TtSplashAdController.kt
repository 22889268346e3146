/*
 * Requests a single native ad from the TT ad SDK and shows it as a splash overlay inside the
 * AdLoader container. load() and nativeAdListener follow a first-ad-wins flow: the first ad lands
 * in adRef, LOADED is reported and the ad goes to onAdAvailable. Rendering happens only when a
 * container exists and the ad has at least one image. The splash shows the ad cover with this
 * app's own icon and name, then registers the cover for clicks. It ends with a countdown view
 * whose finish callback or skip tap reports CLOSED.
 */
package app.ad.tt.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.core.widget.TTCountdownView
import com.tencent.mars.xlog.Log
import ads.databinding.ItemTtNativeSplashBinding
import app.ad.state.AdLoader
import app.ad.state.AdState
import i.g.a.a.a.base.AppHolder
import app.binding.setImageUri
import app.glide.model.PackageSignature
import app.glide.withGlide
import app.logging.AppLogger
import app.web.WebTask
import com.velratix.jj.weather.R

private val LOG get() = AppLogger.getLogger("ad:tt")

class TtSplashAdController(
    context: Context,
    adMeta: WebTask,
) : AdLoader<TTNativeAd>(context, adMeta) {
    // Non-null only after a successful render, and it blocks any further render in onAdAvailable.
    private var binding: ItemTtNativeSplashBinding? = null
    private val nativeAdListener = object : TTAdNative.NativeAdListener {
        override fun onError(code: Int, message: String?) {
            Log.e(LOG.tag, "ad error. ${describeAd()} :$code, $message")
            updateStatus(createStatus(AdState.ERROR))
        }

        // An empty list produces no status change, so the state stays at PREPARE.
        override fun onNativeAdLoad(list: MutableList<TTNativeAd>) {
            if (list.isNotEmpty()) {
                Log.i(LOG.tag, "ad loaded. ${describeAd()} count:${list.size}")
                val ad = list.first()
                // Only the first ad that reaches an empty adRef is kept and rendered; any later
                // result is ignored.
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

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
            Log.i(LOG.tag, "ad creative click. ${describeAd()}")
            updateStatus(createStatus(AdState.CLICKED))
        }

        override fun onAdShow(ad: TTNativeAd?) {
            Log.i(LOG.tag, "ad show. ${describeAd()}")
            updateStatus(createStatus(AdState.EXPOSED))
        }
    }

    override fun load() {
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(adMeta.placementCode)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(690, 690)
            .setAdCount(1)
            .setNativeAdType(2)
            .build()
        adNative.loadNativeAd(adSlot, nativeAdListener)
        // Reported after loadNativeAd returns, which means after the request has been issued.
        updateStatus(createStatus(AdState.PREPARE))
    }

    override fun onAdAvailable(adData: TTNativeAd) {
        if (binding != null) {
            return
        }
        val host = container
        // root is null in two cases, when there is no container or when the ad has no image, and
        // both cases lead to the early return below.
        val root = if (host != null) {
            Log.i(LOG.tag, "ad rendering. ${describeAd()}")
            updateStatus(createStatus(AdState.ATTACH))
            val binding = ItemTtNativeSplashBinding.inflate(LayoutInflater.from(context), host.container, false)
            //cover
            val image = adData.imageList.firstOrNull()
            if (image != null) {
                binding.cover.setImageUri(image.imageUrl ?: "", false, null)
                // The icon shows this app's own icon, loaded through Glide from a model keyed by
                // context.packageName, and not an image taken from the ad.
                val model = PackageSignature(null)
                model.packageName = context.packageName
                binding.icon.withGlide().load(model).into(binding.icon)
                // The label is read from the app's string resources through the application
                // component.
                binding.appName.text = AppHolder.appComponent.appInfoProvider.get().getString(R.string.app_name)
                host.addAdView(binding.root)
                this@TtSplashAdController.binding = binding
                binding.root
            } else {
                // Nothing is inflated into the host and binding stays null, so a later call will
                // try to render again.
                Log.e(LOG.tag, "ad empty cover image. ${describeAd()}")
                null
            }
        } else {
            null
        }
        if (root == null) {
            Log.w(LOG.tag, "ad wait render to container. ${describeAd()}")
            return
        }
        // This cannot be null, because root is non-null only on the branch that has just assigned
        // binding.
        val binding = this.binding!!

        //register view for interaction
        val clickViews = listOf<View>(binding.cover)
        // Only the cover is registered, so taps on the icon, name or countdown never reach
        // interactionListener.
        adData.registerViewForInteraction(
            binding.root as ViewGroup,
            clickViews, clickViews,
            interactionListener
        )

        //count down
        binding.countDown.setCountDownTime(5)
        binding.countDown.setCountdownListener(object : TTCountdownView.a {
            override fun a() {
                Log.i(LOG.tag, "ad count down start. ${describeAd()}")
            }

            override fun b() {
                Log.i(LOG.tag, "ad count down finished. ${describeAd()}")
                // Finishing the countdown and tapping skip both report CLOSED; a tap drops this
                // listener first, so CLOSED is reported once.
                updateStatus(createStatus(AdState.CLOSED))
            }
        })
        // A tap removes the countdown listener before reporting CLOSED, so the finish callback
        // cannot report CLOSED again afterwards.
        binding.countDown.setOnClickListener {
            Log.i(LOG.tag, "ad skip. ${describeAd()}")
            binding.countDown.setCountdownListener(null)
            updateStatus(createStatus(AdState.CLOSED))
        }
        binding.countDown.a()
        // Raising the countdown above its siblings keeps the skip control drawn on top of the
        // cover.
        binding.countDown.bringToFront()
    }
}
