/*
 * Registers, under a router path, as an ad component that starts the GDT SDK on the first
 * createAds call and builds one render per request, chosen by the request's placement type. init
 * only keeps the application context. createAds later hands that context to the SDK, so if init
 * has not run or got a null context, appContext is still null when it reaches initWith. Each
 * render is loaded at once and emitted as a single-item Observable.
 */
package app.ads.gdt;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.mars.xlog.Log;
import com.tz.gg.zz.adsmodule.AdComponent;

import app.ad.state.AdLoader;
import app.logging.AppLogger;
import app.web.WebTask;

import io.reactivex.rxjava3.core.Observable;

@Route(path = "/adcomp/ads/2")
public final class GdtAdComponent implements AdComponent {
    public Context appContext;
    public String  appId = "";

    @Override
    public void init(Context context) {
        // A null context is ignored and appContext stays unset.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            this.appContext = applicationContext;
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.i(logger.tag, "GDT component created");
        }
    }

    @Override
    public Observable<AdLoader<?>> createAds(Context context, WebTask adMeta) {
        AdLoader<?> renderAd;
        // An empty appId means the SDK has not been started yet. After the first call appId is
        // never empty again, so a different adMeta.appId later is ignored.
        if (appId.length() == 0) {
            String name = adMeta.appId;
            // Null and empty names both fall through to the fallback id below.
            if (name == null || name.length() == 0) {
                name = null;
            }
            if (name == null) {
                name = "YOUR_GDT_APP_ID";
            }
            this.appId = name;
            GDTADManager instance = GDTADManager.getInstance();
            instance.initWith(this.appContext, this.appId);
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            StringBuilder sb = new StringBuilder();
            sb.append("GDT init! ");
            sb.append(this.appId);
            Log.i(logger.tag, sb.toString());
        }

        // placementType must be non-null, because hashCode is called on it directly.
        String referer = adMeta.placementType;
        int hashCode = referer.hashCode();
        // Each hash test is paired with equals, so only the exact names video, splash and
        // nativeSplash choose their own render.
        if (hashCode != -1896564386) {
            if (hashCode != -895866265) {
                if (hashCode == 112202875 && referer.equals("video")) {
                    renderAd = new VideoAdRender(context, adMeta);
                    renderAd.load();
                    return Observable.just(renderAd);
                }
            } else if (referer.equals("splash")) {
                renderAd = new SplashAdRender(context, adMeta);
                renderAd.load();
                return Observable.just(renderAd);
            }
        } else if (referer.equals("nativeSplash")) {
            // 自渲染开屏
            renderAd = new NativeSplashAdRender(context, adMeta);
            renderAd.load();
            return Observable.just(renderAd);
        }
        // Any other placement type falls back to the native render, including one whose hash
        // matches but whose text differs.
        renderAd = new GdtNativeAdRender(context, adMeta);
        renderAd.load();
        return Observable.just(renderAd);
    }
}
