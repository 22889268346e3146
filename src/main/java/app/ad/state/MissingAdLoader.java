/*
 * Stands in as a loader when no ad can be supplied. Constructing it logs a warning with the
 * position and message, then moves the status straight to ERROR.
 */
package app.ad.state;

import android.content.Context;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;
import app.web.WebTask;

public final class MissingAdLoader extends AdLoader<Object> {

  public MissingAdLoader(
      Context context,
      WebTask adMeta,
      String position,
      String msg) {
    super(context, adMeta);
    this.position = position;
    this.message = msg;
    // load runs from the constructor after position and message are assigned, so the log line has
    // both. The initialized flag makes any later load call do nothing.
    this.load();
  }

  @Override
  public void load() {
    if (!this.initialized) {
      this.initialized = true;
      AppLogger.TaggedLogger logger = AppLogger.getLogger("ad");
      Log.w(logger.tag, new StringBuilder("no ad found for [").append(this.position).append("]. may config is invalid.~~ ").append(this.message).toString());
      this.updateStatus(createStatus(AdState.ERROR));
    }
  }

  @Override
  public void onAdAvailable(Object ad) {
  }

  public final String position;
  public final String message;
  public boolean initialized;
}
