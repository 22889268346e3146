/*
 * Error consumer for feed loading. It prints the stack trace, logs a short error line under the
 * "lockScreen" tag, then logs the throwable's stack trace again through that logger.
 */
package app.newsfeed;

import com.tencent.mars.xlog.Log;
import app.logging.AppLogger;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoadErrorHandler<T> implements Consumer<Throwable> {
  public static final LoadErrorHandler INSTANCE = new LoadErrorHandler();

  @Override public void accept(Throwable it) {
    it.printStackTrace();
    AppLogger.TaggedLogger errorLog = AppLogger.getLogger("lockScreen");
    Log.e(errorLog.tag, "newsFeed feeds error");

    AppLogger.TaggedLogger LOG = AppLogger.getLogger("lockScreen");
    // The args array is empty because the message has no format placeholders.
    Object[] args = new Object[0];
    Log.printErrStackTrace(LOG.tag, it, "feeds error", args);
  }
}
