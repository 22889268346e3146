/*
 * Picks a delegate class from the item's binder count, e.g. two binders give FeedAdapter, zero or
 * one give NewsFeedDelegate.
 */
package app.feed.item;

import androidx.recyclerview.widget.RecyclerView;

import app.newsfeed.BaseFeedItem;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FeedDelegateRouter {
    public static final KClass<? extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, ? extends RecyclerView.ViewHolder>> pickDelegateClass(FeedDelegateRouter router, BaseFeedItem baseFeedItem) {
        if (router == null) {
            // `throw null` raises NullPointerException.
            throw null;
        }
        return Reflection.getOrCreateKotlinClass(baseFeedItem.getBinders().size() > 1 ? FeedAdapter.class : NewsFeedDelegate.class);
    }
}
