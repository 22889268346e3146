/*
 * Represents an ad slot as a feed entry. It carries an AdSlotEntry, reports a fixed source string
 * and empty title and date, and offers no view binders.
 */
package app.newsfeed;

import app.ads.view.AdSlotEntry;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdFeedItem extends BaseFeedItem {

  public final AdSlotEntry adLoader;
  public final List<ViewBinder> items;

  public AdFeedItem(String id, AdSlotEntry adLoader) {
    // The prefix turns id "x" into "ad:x" before it reaches BaseFeedItem.
    super("ad:" + id);
    this.adLoader = adLoader;
    items = CollectionsKt.emptyList();
  }

  @Override public CharSequence getSource() {
    return "toutiao";
  }

  @Override public CharSequence getTitle() {
    return "";
  }

  @Override public CharSequence getDate() {
    return "";
  }

  @Override public List<ViewBinder> getBinders() {
    return items;
  }
}
