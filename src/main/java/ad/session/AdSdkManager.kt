/*
 * Boots the ad SDK and holds the ad state that other code reads. init fills the shared AppCore
 * singleton, loads the native library, parses any ad and XYX configs AppCore already holds, and
 * registers lifecycle callbacks that forward pause and resume to native code. It also rebuilds the
 * ad type map, parses the bundled ConfigAD.xml into adConfig and records the first boot time in
 * the key-value store. Later, ConfigLoadListener fills adSlots as each config kind arrives, and
 * adSlots[0] is what AdSlotEntry reads to find a position's agents.
 */
package ad.session

import ad.AppContextHolder
import ad.AppCore
import ad.config.AdConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import util.json.GsonHolder
import app.check.ConditionChecker
import app.kvstore.KvRepo
import app.logging.AppLogger
import com.temp.proxy.AppNative
import com.temp.proxy.AppUtils
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.kotlin.subscribeBy
import okio.buffer
import okio.source

object AdSdkManager {
    /**
     * The listener writes indices 0 to 2 only, and each entry stays null until its config kind
     * arrives, so readers must cast and null-check.
     */
    @JvmField
    val adSlots = arrayOfNulls<AdPolicy>(4)

    /**
     * Set only from the bundled asset in init, and used as the fallback when AppCore has no parsed
     * ad config for kind 1.
     */
    @JvmField
    var adConfig: AdConfig? = null

    private fun getAppCore(): AppCore {
        return AppCore.getInstance()
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun init(context: Context) {
        val application = context.applicationContext as Application
        getAppCore().listener = ConfigLoadListener()
        AppCore.sApplication = application
        AppContextHolder.application = application
        // The singleton is created only when absent, so calling init again keeps the existing
        // AppCore and its configs.
        if (AppCore.sInstance == null) {
            AppCore.sInstance = AppCore()
        }
        // Loaded before any AppNative call below.
        System.loadLibrary("APPSDK")
        AppCore.sInstance.also {
            val adCfg = it.getConfig("ADCfg")
            // Null or empty config strings are skipped, leaving whatever value was already parsed.
            if (!adCfg.isNullOrEmpty()) {
                it.adConfig = AdConfig.parseConfig(adCfg)
            }
            val xyxCfg = it.getConfig("XYXCfg")
            if (!xyxCfg.isNullOrEmpty()) {
                it.xyxConfig.parse(xyxCfg)
            }
        }
        AppNative.nativeInit()
        // lifecycleCallbacks is lazy and is the same object every time, so removing it first stops
        // a second init from registering it twice.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Several network spellings map to one code, for example "Headline" and "HeadlineAdp" both
        // map to 1; the map is cleared first so repeated init leaves no stale keys.
        synchronized(this) {
            adTypeMap.clear()
            adTypeMap.put("Headline", 1)
            adTypeMap.put("HeadlineNativeM", 1)
            adTypeMap.put("headlineMsg", 1)
            adTypeMap.put("HeadlineAdp", 1)
            adTypeMap.put("GDT", 2)
            adTypeMap.put("GDTNativeR", 2)
            adTypeMap.put("gdtAdp", 2)
            adTypeMap.put("Baidu", 3)
            adTypeMap.put("api", 4)
        }
        // A missing or unreadable asset gives null and is skipped, and a successful read
        // overwrites adConfig on each init.
        val localXml = try {
            application.assets.open("ConfigAD.xml").source().buffer().use { it.readUtf8() }
        } catch (e: Exception) {
            null
        }
        if (!localXml.isNullOrEmpty()) {
            adConfig = AdConfig.parseConfig(localXml)
            Log.d(logger.tag, "local ad config loaded")
        }
        // On first launch the stored value is absent, so -1 comes back and the current time is
        // saved and logged; on later launches the saved time is returned unchanged.
        val key = KvRepo.buildCacheKey(TAG, "boot", "time")
        KvRepo.INSTANCE.rxStore().loadLong(key, -1L)
            .map { bootTime ->
                // first start: store the current time as boot time
                if (bootTime == -1L) {
                    val now = System.currentTimeMillis()
                    // The save is started without waiting, so the log line may run before it
                    // completes.
                    KvRepo.INSTANCE.rxStore().saveLong(key, now).subscribe()
                    now
                } else {
                    bootTime
                }
            }
            .subscribeBy(onSuccess = { bootTime ->
                Log.i(logger.tag, "boot time: $bootTime")
            })
    }

    class ConfigLoadListener : AppCore.ConfigListener {
        /**
         * Kind 1 builds the session index, kind 2 the XYX policy and kind 3 the game policy, in
         * slots 0, 1 and 2.
         */
        override fun onConfigLoaded(kind: Int) {
            when (kind) {
                1 -> {
                    val loadedConfig = getAppCore().adConfig
                    Log.i(logger.tag, "on ads conf loaded. $loadedConfig")
                    // fall back to the config read from the bundled asset
                    val config = loadedConfig ?: adConfig
                    if (config != null) {
                        // Slot 0 is replaced on each kind-1 event, and it stays as it was when
                        // both configs are null.
                        adSlots[0] = AdSessionIndex(config)
                    }
                }
                2 -> {
                    val xyxSettings = getAppCore().xyxConfig
                    Log.i(logger.tag, "on ads xyx loaded. $xyxSettings")
                    // A null XYX config returns early and leaves the previous slot 1 policy in
                    // place.
                    adSlots[1] = xyxSettings?.let { XyxAdPolicy(it) } ?: return
                }
                3 -> {
                    val nativeGameCfg = getAppCore().run { AppNative.nativeGetGameCfg() }
                    Log.i(logger.tag, "on ads app/game loaded. $nativeGameCfg")
                    // A null game config returns, an empty one is ignored, and any other value is
                    // parsed as JSON into the condition checker.
                    if (null == nativeGameCfg) return
                    if (nativeGameCfg.isNotEmpty()) {
                        val jsonObj = GsonHolder.fromJson(nativeGameCfg)
                        adSlots[2] = GameAdPolicy(ConditionChecker(jsonObj))
                    }
                }
            }
        }
    }

    /**
     * Lazy so that init unregisters and re-registers the very same instance.
     */
    val lifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                AppCore.getInstance().run { AppNative.nativeOnPause() }
            }

            override fun onActivityResumed(activity: Activity) {
                AppCore.getInstance().run { AppNative.nativeOnResume() }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStopped(activity: Activity) {}
        }
    }
    val appName by lazy { AppUtils.getAppName() }

    private const val TAG = "appSdk"

    @JvmField
    val adTypeMap = ArrayMap<String, Int>(16)
    /**
     * Looked up again on every access, not cached.
     */
    val logger: AppLogger.TaggedLogger
        get() =
            AppLogger.getLogger(TAG)
    val lsn: String
        get() =
            AppUtils.get_lsn()
    val appId: String
        get() =
            AppUtils.get_appid()
}
