/*
 * Keeps process-wide feed state and a lazily built FeedApi. feeds() takes the oldest list from
 * preloadedFeeds, which PreloadCacheWriter fills, and otherwise fetches through getQihooFeeds.
 * Both paths record the result in currentFeeds via cacheFeeds. fetchFeeds sends the ad SDK's lsn
 * and app id together with the project id and channel, and FeedListMapper parses the reply.
 */
package app.newsfeed;

import ad.session.AdSdkManager;
import com.temp.proxy.AppUtils;
import com.tencent.mars.xlog.Log;
import app.logging.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class FeedRepository {
  public interface FeedLoader {
    Observable<List<RawFeed>> load(int page, int maxItems);
  }

  public static final FeedRepository INSTANCE = new FeedRepository();

  public static final Lazy<FeedApi> serverLazy = LazyKt.lazy(FeedServiceProvider.INSTANCE);

  public static final LinkedList<List<RawFeed>> preloadedFeeds = new LinkedList<>();

  public static final AtomicReference<List<RawFeed>> currentFeeds = new AtomicReference<>();

  public final String getChannel() {
    return AppUtils.getChannel();
  }

  public final String getProjectId() {
    return AppUtils.get_prjid();
  }

  @SuppressWarnings("ConstantConditions")
  public final Observable<List<RawFeed>> feeds() {
    List<RawFeed> data = null;
    // Locks the same list that PreloadCacheWriter locks, so pop and add cannot interleave.
    synchronized (preloadedFeeds) {
      if (!preloadedFeeds.isEmpty()) {
        try {
          data = preloadedFeeds.pop();
        } catch (Exception ignored) {
        }
      }
    }
    Observable<List<RawFeed>> feedsObs;
    // An empty preloaded list counts as no preload and leads to a network fetch.
    if (data == null || data.isEmpty()) {
      feedsObs = fetchFeeds().doOnNext(CurrentFeedWriter.INSTANCE);
    } else {
      AppLogger.TaggedLogger LOG = AppLogger.getLogger("lockScreen");
      Log.i(LOG.tag, "feedLoader preload fetched");
      cacheFeeds(data);
      feedsObs = Observable.just(data);
    }
    return feedsObs;
  }

  public final void cacheFeeds(List<RawFeed> feeds) {
    if (feeds.isEmpty()) {
      return;
    }
    List<RawFeed> old = currentFeeds.get();
    // Replaces the value only if no other thread changed it since the read; if this thread loses
    // that race, the other thread's list stays.
    currentFeeds.compareAndSet(old, feeds);
  }

  public final Observable<List<RawFeed>> fetchFeeds() {
    String lsn = AdSdkManager.INSTANCE.getLsn();
    String appId = AdSdkManager.INSTANCE.getAppId();
    return getServer().getQihooFeeds(
        lsn,
        "1.0",
        getProjectId(),
        getChannel(),
        appId
    ).map(FeedListMapper.INSTANCE);
  }

  public final FeedApi getServer() {
    return serverLazy.getValue();
  }
}
