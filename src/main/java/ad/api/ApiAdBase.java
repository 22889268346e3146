package ad.api;

import android.content.Context;
import android.view.View;

import com.tencent.mars.xlog.Log;
import com.velratix.jj.weather.R;

import ad.AppCore;
import ad.download.DownloadEnqueueAction;
import ad.list.AdItem;
import ad.list.AdListParser;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.kvstore.KvRepo;
import app.logging.AppLogger;
import app.web.WebTask;

import java.util.List;

/**
 * Base of the self-served ("api") ads: the ad is an AdItem (attributes of an entry of the native
 * SDK's XYX ad list, AppCore.xyxConfig) that a subclass binds into the container. A tap on the
 * ad's views reports CLICKED and downloads its link (or releases the download already made for it).
 */
public abstract class ApiAdBase extends AdLoader<AdItem> {

    /** How many items the api ads have taken, so each ad takes the next one. */
    public static int served;

    /**
     * Does nothing until load() has set an item. CLICKED is reported before the download lookup
     * starts, so a failed download still counts as a click.
     */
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

    /**
     * No item is taken here; load() takes it.
     */
    public ApiAdBase(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

    /**
     * Shows the item (an AdItem) in the container.
     */
    public abstract void bind(Object data);

    /**
     * The parsed XYX list this kind of ad takes its items from.
     */
    public abstract List<AdItem> items(AdListParser lists);

    /**
     * The same call-to-action text for every api ad, read from resources in the current locale.
     */
    public String getButtonText() {
        return context.getString(R.string.ads__view_detail);
    }

    /**
     * Takes the next item, in turn, of this kind's list; with an empty list the ad fails (ERROR).
     */
    @Override
    public void load() {
        // PREPARE is reported first, so a failed load always goes PREPARE then ERROR.
        updateStatus(createStatus(AdState.PREPARE));
        List<AdItem> items = items(AppCore.getInstance().xyxConfig);
        if (!items.isEmpty()) {
            // Round robin over the list: with 3 items and served at 4, this takes item 1. served
            // is bumped on every load, even when compareAndSet keeps an item already set.
            adRef.compareAndSet(null, items.get(served++ % items.size()));
        }
        AdItem item = adRef.get();
        // Null only when no item was set before and the list is empty.
        if (item == null) {
            Log.w(AppLogger.getLogger("ad:api").tag, "api ad has no item. " + describeAd());
            updateStatus(createStatus(AdState.ERROR));
            return;
        }
        Log.i(AppLogger.getLogger("ad:api").tag, "api ad loaded. " + describeAd() + " "
                + item.attributes.get("title"));
        updateStatus(createStatus(AdState.LOADED));
        // The item is bound only after LOADED has been reported.
        onAdAvailable(item);
    }

    @Override
    public void onAdAvailable(AdItem item) {
        // Binding is left to the subclass; onAdAvailable adds nothing else.
        bind(item);
    }
}
