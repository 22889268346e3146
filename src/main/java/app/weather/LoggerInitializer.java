/*
 * Supplies the logger tagged "CityManager"; the lazy CityManager.logger calls it once, on first
 * use.
 */
package app.weather;

import app.logging.AppLogger;
import app.logging.AppLogger.TaggedLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoggerInitializer extends Lambda<TaggedLogger> implements Function0<TaggedLogger> {
  public static final LoggerInitializer instance = new LoggerInitializer();

  @Override
  public TaggedLogger invoke() {
    return AppLogger.getLogger("CityManager");
  }

  public LoggerInitializer() {
    // Arity 0, since the function takes no arguments.
    super(0);
  }
}
