/*
 * Stands for one ad position in a list and loads it at most once. loadAd looks the position up in
 * the session index in adSlots[0] and emits either a session or an error. LoadSessionAction or
 * LoadErrorHandler then produces AdLoader renders, which are stored in rendered and passed to
 * renderConsumer. The container frame is created on first use and reused, and equality depends on
 * startTime, which loadAd sets.
 */
package app.ads.view

import ad.session.AdSdkManager
import ad.session.AdSession
import ad.session.AdSessionIndex
import ad.session.LoadErrorHandler
import ad.session.LoadSessionAction
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ad.state.AdLoader
import app.ad.state.MissingAdLoader
import app.util.asOrFromWrapper
import app.web.AdAgentNoFound
import app.web.AdPositionNoFound
import app.web.WebContainer
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class AdSlotEntry(@JvmField val position: String, val context: Context) : WebContainer {
    private var container: FrameLayout? = null
    /**
     * Guards loadAd so that only the first call starts a load; nothing here clears it.
     */
    private val started = AtomicBoolean(false)
    private var startTime = 0L
    @JvmField
    var renderConsumer: Function<AdLoader<*>, Unit>? = null
    @JvmField
    val rendered = AtomicReference<AdLoader<*>>()
    fun loadAd(): Boolean {
        fun restart() {
            startTime = System.currentTimeMillis()
            // The context must be, or wrap, an AppCompatActivity, or the !! throws.
            val activity: AppCompatActivity = context.asOrFromWrapper<AppCompatActivity>(null)!!
            // The latest render replaces whatever was stored before it, and the consumer is
            // notified on each render.
            val onRender: (AdLoader<*>) -> Unit = { render ->
                rendered.compareAndSet(rendered.get(), render)
                renderConsumer?.apply(render)
            }
            // This is null until kind-1 config has loaded, which falls through to the placeholder
            // below.
            val index = AdSdkManager.adSlots[0] as? AdSessionIndex
            val sessions: Observable<AdSession>? = if (index != null) {
                val positionConfig = index.positionMap[position]
                if (positionConfig != null) {
                    // A position that exists but has no agents fails with AdAgentNoFound, and an
                    // unknown position fails with AdPositionNoFound.
                    if (positionConfig.agents.isNullOrEmpty()) {
                        Log.w(AdSdkManager.logger.tag, "ad position found, but agent is empty")
                        Observable.error<AdSession>(AdAgentNoFound(0, ""))
                    } else {
                        Observable.just(AdSession(index, positionConfig, 0))
                    }
                } else {
                    Observable.error<AdSession>(AdPositionNoFound(0, ""))
                }
            } else {
                null
            }
            if (sessions == null) {
                // no ad config yet: render the placeholder directly
                onRender(MissingAdLoader(context, AdSession.EMPTY_META, position, ""))
            } else {
                // Both paths report through the same onRender, so failures also end in a rendered
                // loader; the subscription is not kept.
                sessions.subscribeBy(
                    onError = LoadErrorHandler(context, position, onRender),
                    onNext = LoadSessionAction(position, context, this@AdSlotEntry, activity, onRender)
                )
            }
        }
        // The first call returns true and loads, and every later call returns false without
        // reloading.
        if (started.compareAndSet(false, true)) {
            restart()
            return true
        } else {
            return false
        }
    }

    override fun getContainer(): ViewGroup {
        // The frame is built once and cached, and it has a generated id with state saving turned
        // off.
        return container ?: (FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            id = ViewCompat.generateViewId()
            isSaveEnabled = false
        }).apply {
            container = this
        }
    }

    override fun addAdView(v: View?) {
        getContainer().addView(v)
    }

    /**
     * Two entries are equal when they share a position and start time, so an entry's equality and
     * hash change once loadAd sets startTime.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdSlotEntry
        if (position != other.position) return false
        if (startTime != other.startTime) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * position.hashCode() + startTime.hashCode()
    }
}
