/*
 * Shows AdFeedItem rows by passing holder creation and binding to one AdSlotViewBinder. Each bind
 * first asks the item's ad slot entry to load.
 */
package app.feed.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ads.view.AdSlotEntry;
import app.ads.view.AdSlotViewBinder;
import ad.holder.AdViewHolder;
import app.newsfeed.AdFeedItem;

import kotlin.jvm.internal.Intrinsics;

public final class ComposedFeedDelegate extends com.drakeet.multitype.ItemViewBinder<AdFeedItem, AdViewHolder> {
    public final AdSlotViewBinder delegate = new AdSlotViewBinder();

    @Override
    public AdViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.delegate.onCreateViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, AdFeedItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        AdSlotEntry adSlotEntry = item.adLoader;
        // Runs on every bind, rebinds included, before the entry is handed on; a null adLoader
        // throws.
        adSlotEntry.loadAd();
        this.delegate.onBindViewHolder(holder, adSlotEntry);
    }
}
