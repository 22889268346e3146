package app.feed.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ads.view.AdSlotEntry;
import app.ads.view.AdSlotViewBinder;
import app.news.client.feed.ad.holder.AdSlotViewHolder;
import app.newsfeed.AdFeedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate for AdFeedItem rows; view creation and binding are handed to one shared
 * AdSlotViewBinder.
 */
public final class ComposedFeedDelegate extends i.h.a.d<AdFeedItem, AdSlotViewHolder> {
    public final AdSlotViewBinder delegate = new AdSlotViewBinder();

    @Override
    public AdSlotViewHolder c(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.delegate.createView(layoutInflater, viewGroup);
    }

    @Override
    public void b(AdSlotViewHolder adSlotViewHolder, AdFeedItem adFeedItem) {
        AdFeedItem item = adFeedItem;
        AdSlotViewHolder holder = adSlotViewHolder;
        if (item == null) {
            Intrinsics.throwParameterIsNullException("item");
            throw null;
        }
        AdSlotEntry adSlotEntry = item.adLoader;
        // The ad is loaded on every bind, before the holder is bound to the entry, so rebinding a
        // recycled row loads again.
        adSlotEntry.loadAd();
        this.delegate.bindView(holder, adSlotEntry);
    }
}
