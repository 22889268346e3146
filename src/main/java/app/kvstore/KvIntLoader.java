/*
 * Callable for KvRxStore.loadInt that reads the int1 slot of a key's row through KvRepo's DAO. It
 * returns defaultValue when no row exists.
 */
package app.kvstore;

import java.util.concurrent.Callable;

public final class KvIntLoader implements Callable {

  public final String key;
  public final int defaultValue;

  public KvIntLoader(String key, int defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object call() {
      KvEntity kvEntity = KvRepo.INSTANCE.dao().findByKey(key);
      return (kvEntity != null)
              ? kvEntity.int1
              : defaultValue;
  }
}
