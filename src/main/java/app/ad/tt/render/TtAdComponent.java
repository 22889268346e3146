/*
 * Initialises the ad SDK on the first createAds call and hands back a loader chosen by placement
 * type, registered under a route path so it can be looked up by that path. init must run first
 * with a non-null context, since createAds reads appContext for the package name and for
 * TTAdSdk.init. Every created loader has load() called before it is emitted, and later state comes
 * from the loader's own status updates.
 */
package app.ad.tt.render;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.tencent.mars.xlog.Log;
import com.tz.gg.zz.adsmodule.AdComponent;

import app.ad.state.AdLoader;
import app.web.WebTask;
import app.logging.AppLogger;

import io.reactivex.rxjava3.core.Observable;

@Route(path = "/adcomp/ads/1")
public final class TtAdComponent implements AdComponent {

    /**
     * Passed to the SDK config as its custom controller, so the SDK is told it may not use
     * location.
     */
    public static final class LocationDeniedController extends TTCustomController {
        @Override
        public boolean isCanUseLocation() {
            return false;
        }
    }

    public Context appContext;
    public String appId = "";

    @Override
    public void init(Context context) {
        // A null context leaves appContext unset, and a later first createAds call would then fail
        // on appContext.getPackageName().
        if (context == null) return;
        appContext = context.getApplicationContext();
        Log.i(AppLogger.getLogger("ad:tt").tag, "toutiao component created");
    }

    @Override
    public Observable<AdLoader<?>> createAds(Context context, WebTask adMeta) {
        if (null == adMeta) throw new NullPointerException("adMeta");
        // A non-empty appId marks the SDK as initialised. Later calls skip init even if their meta
        // carries a different app id.
        if (appId.length() == 0) {
            String name = adMeta.appId;
            // Treating empty like null lets the single ternary below pick the default for both
            // cases.
            if (name == null || name.length() == 0) {
                name = null;
            }
            // fall back to the default app id when the meta carries none
            appId = name == null ? "YOUR_TT_APP_ID" : name;
            TTAdConfig config = (new TTAdConfig.Builder())
                    .appId(appId)
                    .useTextureView(false)
                    .appName(appContext.getPackageName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(true)
                    .directDownloadNetworkType(4, 3, 5, 1)
                    .supportMultiProcess(true)
                    .customController(new LocationDeniedController())
                    .build();
            // Runs at most once per component instance, guarded by the appId check above.
            TTAdSdk.init(appContext, config);
            Log.i(AppLogger.getLogger("ad:tt").tag, "toutiao init! " + appId);
        }

        String type = adMeta.placementType;

        AdLoader<?> render;

        // Any unmatched placement type gets the feed controller. A null type throws NullPointerException
        // in this string switch.
        switch (type) {
            case "video":
                render = new TtRewardVideoAd(context, adMeta);
                break;
            case "splash":
                render = new TtSplashRender(context, adMeta);
                break;
            case "nativeSplash":
                render = new TtSplashAdController(context, adMeta);
                break;
            default:
                render = new TtFeedAdController(context, adMeta);
                break;
        }
        // Loading starts before the Observable exists, so a subscriber receives a loader whose
        // request is already in flight.
        render.load();
        // Emits exactly one loader, then completes.
        return Observable.just(render);
    }
}
