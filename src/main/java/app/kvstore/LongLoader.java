/*
 * Callable for KvRxStore.loadLong that returns the int2 slot of a key's row as a boxed Long, or
 * defaultValue when no row exists.
 */
package app.kvstore;

import java.util.concurrent.Callable;

public final class LongLoader implements Callable {

  public final String key;
  public final long defaultValue;

  public LongLoader(String key, long defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object call() {
      KvEntity kvEntity = KvRepo.INSTANCE.dao().findByKey(key);
      return (kvEntity != null)
              ? kvEntity.int2
              : defaultValue;
  }
}
