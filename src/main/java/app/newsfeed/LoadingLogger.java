/*
 * Subscription hook that writes a "newsFeed feeds loading" info line under the "lockScreen" tag
 * each time a feed load is subscribed; it ignores the Disposable.
 */
package app.newsfeed;

import com.tencent.mars.xlog.Log;
import app.logging.AppLogger;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoadingLogger<T> implements Consumer<Disposable> {
  public static final LoadingLogger INSTANCE = new LoadingLogger();

  @Override public void accept(Disposable d) {
    AppLogger.TaggedLogger LOG = AppLogger.getLogger("lockScreen");
    Log.i(LOG.tag, "newsFeed feeds loading");
  }
}
