/*
 * Callback receiving the feed item behind a tapped row.
 */
package app.feed.item;

import app.newsfeed.BaseFeedItem;

public interface FeedItemClickListener {
    void onItemClick(BaseFeedItem baseFeedItem);
}
