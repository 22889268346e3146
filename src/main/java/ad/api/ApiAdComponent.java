/*
 * Registers one download broadcast receiver on init and builds ad loaders on demand: createAds
 * picks a concrete ad class from the task's placement type and wraps it in an Observable whose
 * subscription runs the load through AdEmitter.
 */
package ad.api;

import android.content.Context;
import android.content.IntentFilter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.zz.adsmodule.AdComponent;

import app.ad.state.AdLoader;
import ad.download.DownloadCompleteReceiver;
import app.web.WebTask;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/adcomp/ads/4")
public final class ApiAdComponent implements AdComponent {

    /**
     * Non-null after the first init with a context; its presence makes every later init call a
     * no-op.
     */
    public DownloadCompleteReceiver downloadWatcher;

    @Override
    public void init(Context context) {
        // A null context leaves the component uninitialised, so a later call with a context can
        // still register the receiver.
        if (context == null || downloadWatcher != null) return;
        downloadWatcher = new DownloadCompleteReceiver(context);
        // the receiver is registered only once
        if (downloadWatcher.registered.compareAndSet(false, true)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
            filter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
            // Registration goes through the receiver's application context rather than the
            // caller's context.
            downloadWatcher.context.registerReceiver(downloadWatcher, filter);
        }
    }

    @Override
    public Observable<AdLoader<?>> createAds(Context context, WebTask adMeta) {
        if (adMeta == null) {
            Intrinsics.checkNotNullParameter(adMeta, "adMeta");
            throw null;
        }
        ApiAdBase ad;
        // Only "3" selects the video ad; "0" and any other value, including unknown ones, fall
        // back to the native image ad.
        switch (adMeta.placementType) {
            case "3": // Api Video Ad
                ad = new NativeVideoAd(context, adMeta);
                break;
            case "0": // Api Native Rp Ad
            default:
                ad = new NativeRpAd(context, adMeta);
                break;
        }
        // Nothing loads here; the ad's load runs only when this Observable is subscribed.
        Observable<AdLoader<?>> observable = Observable.create(new AdEmitter<>(ad));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { emit…)\n            }\n        }");
        return observable;
    }
}
