package ad.api;

import android.content.Context;
import android.view.View;

import com.tencent.mars.xlog.Log;
import com.velratix.jj.weather.R;

import ad.download.DownloadEnqueueAction;
import ad.list.AdItem;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.kvstore.KvRepo;
import app.logging.AppLogger;
import app.web.WebTask;

/**
 * Base of the self-served ("api") ads: the ad is an AdItem (attributes of an ad list entry) that
 * a subclass binds into the container. A tap on the ad's views reports CLICKED and downloads its
 * link (or releases the download already made for it).
 */
public abstract class ApiAdBase extends AdLoader<AdItem> {

    public final View.OnClickListener clickListener = v -> {
        AdItem item = adRef.get();
        if (item == null) return;
        updateStatus(createStatus(AdState.CLICKED));
        String url = item.getLinkUrl();
        // The download id is kept under the link, so a second tap finds the first download.
        KvRepo.INSTANCE.rxStore().loadText(url)
                .subscribe(new DownloadEnqueueAction(url, url)::invoke,
                        e -> Log.w(AppLogger.getLogger("ad:api").tag, "download failed. " + e));
    };

    public ApiAdBase(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

    /**
     * Shows the item (an AdItem) in the container.
     */
    public abstract void bind(Object data);

    public String getButtonText() {
        return context.getString(R.string.ads__view_detail);
    }

    /**
     * The item is the one set in adRef before loading; without one the ad fails (ERROR).
     */
    @Override
    public void load() {
        updateStatus(createStatus(AdState.PREPARE));
        AdItem item = adRef.get();
        if (item == null) {
            Log.w(AppLogger.getLogger("ad:api").tag, "api ad has no item. " + describeAd());
            updateStatus(createStatus(AdState.ERROR));
            return;
        }
        updateStatus(createStatus(AdState.LOADED));
        onAdAvailable(item);
    }

    @Override
    public void onAdAvailable(AdItem item) {
        bind(item);
    }
}
