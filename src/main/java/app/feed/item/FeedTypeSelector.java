/*
 * Maps a feed item to the class of the delegate that renders it, as a two-argument function of
 * position and item. invoke decides from the item alone. "video", "image" and "ad" get their own
 * delegates. Every other category goes to FeedDelegateRouter, which decides by binder count.
 */
package app.feed.item;

import androidx.recyclerview.widget.RecyclerView;

import app.newsfeed.BaseFeedItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Picks the delegate class for a feed item from its category; everything without
 * its own delegate goes through the router.
 */
public final class FeedTypeSelector
        extends Lambda<KClass<? extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, ? extends RecyclerView.ViewHolder>>>
        implements Function2<Integer, BaseFeedItem, KClass<? extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, ? extends RecyclerView.ViewHolder>>> {
    public final FeedDelegateRouter router;

    public FeedTypeSelector(FeedDelegateRouter feedDelegateRouter) {
        // Arity 2 for the Kotlin function base, matching invoke's two parameters.
        super(2);
        this.router = feedDelegateRouter;
    }

    @Override
    public KClass<? extends com.drakeet.multitype.ItemViewBinder<BaseFeedItem, ? extends RecyclerView.ViewHolder>> invoke(Integer position, BaseFeedItem baseFeedItem) {
        position.intValue();
        if (baseFeedItem == null) {
            // A null item throws NullPointerException before its category is read.
            Intrinsics.checkNotNullParameter(baseFeedItem, "data");
            throw null;
        }
        String category = baseFeedItem.getCategory();
        // The hash only narrows the candidates; each branch still confirms with equals, so a
        // different string with an equal hash falls through to the router.
        int hashCode = category.hashCode();
        Class<?> delegateClass;
        if (hashCode != 3107) {
            if (hashCode == 3377875) {
                // "news" has no delegate of its own and is routed like any other category
                category.equals("news");
            } else if (hashCode != 100313435) {
                if (hashCode == 112202875 && category.equals("video")) {
                    delegateClass = VideoFeedDelegate.class;
                    return Reflection.getOrCreateKotlinClass(delegateClass);
                }
            } else if (category.equals("image")) {
                delegateClass = ImageFeedDelegate.class;
                return Reflection.getOrCreateKotlinClass(delegateClass);
            }
        } else if (category.equals("ad")) {
            delegateClass = AdFeedDelegate.class;
            return Reflection.getOrCreateKotlinClass(delegateClass);
        }
        // Reached for "news", unknown categories and failed equals checks; e.g. "audio" with one
        // binder resolves to NewsFeedDelegate.
        return FeedDelegateRouter.pickDelegateClass(this.router, baseFeedItem);
    }
}
