/*
 * Loads a tab's news from the msgApi getMsg endpoint, sending the tab as ctype along with the
 * SDK's lsn and app id, the project id and the channel. FeedBodyMapper then unwraps the reply and
 * parses each feed.
 */
package app.newsfeed;

import ad.session.AdSdkManager;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class TabFeedLoader implements FeedRepository.FeedLoader {
  public final String tab;

  public TabFeedLoader(String tab) {
    this.tab = tab;
  }

  @Override public Observable<List<RawFeed>> load(int page, int maxItems) {
    FeedRepository repo = FeedRepository.INSTANCE;
    String lsn = AdSdkManager.INSTANCE.getLsn();
    String appId = AdSdkManager.INSTANCE.getAppId();
    return repo.getServer().getMsgFeeds(
        lsn,
        "1.0",
        tab,
        repo.getProjectId(),
        repo.getChannel(),
        appId
    ).map(FeedBodyMapper.INSTANCE);
  }
}
