/*
 * Callable that stores an int in the int1 slot of a key and upserts the row through KvRepo's DAO.
 * Because an update rewrites every column, it also resets any text or int2 held under that key to
 * null and 0.
 */
package app.kvstore;

import java.util.concurrent.Callable;

public final class KvIntSaver implements Callable {
  public final String key;
  public final int value;

  public KvIntSaver(String key, int value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Object call() {
      KvEntity kvEntity = new KvEntity(key, null, 0, 0L, 0L, 0L, 62);
      long curTime = System.currentTimeMillis();
      kvEntity.int1 = value;
      kvEntity.createdAt = curTime;
      kvEntity.updatedAt = curTime;

      KvRepo.INSTANCE.dao().upsert(kvEntity);
      return kvEntity;
  }
}
