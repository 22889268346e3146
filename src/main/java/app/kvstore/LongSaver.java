/*
 * Callable that stores a long in the int2 slot of a key, upserts the row through KvRepo's DAO and
 * returns the entity it wrote. Because an update rewrites every column, any text or int1 under
 * that key is reset.
 */
package app.kvstore;

import java.util.concurrent.Callable;

public final class LongSaver implements Callable {

  public final String key;
  public final long value;

  public LongSaver(String key, long value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Object call() {
      KvEntity kvEntity = new KvEntity(key, null, 0, 0L, 0L, 0L, 62);
      long curTime = System.currentTimeMillis();
      kvEntity.int2 = value;
      kvEntity.createdAt = curTime;
      kvEntity.updatedAt = curTime;

      KvRepo.INSTANCE.dao().upsert(kvEntity);

      return kvEntity;
  }
}
