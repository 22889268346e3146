/*
 * Room data access for the kvlite table: a lookup by key, plus upsert methods built on that
 * lookup. upsert reads the existing row first so that an update keeps the stored creation time.
 * upsertAll runs upsert on each element and returns the same list. insert and update are abstract
 * hooks that KvDaoImpl fills in.
 */
package app.kvstore;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Dao
public abstract class KvDao {

  //公共, 用于外部查询一个详情
  @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
  public abstract KvEntity findByKey(String key);

  @Transaction
  public KvEntity upsert(KvEntity kvEntity) {
    Intrinsics.checkParameterIsNotNull(kvEntity, "kvEntity");
    final long now = System.currentTimeMillis();
    // Zero counts as unset, so a fresh entity gets the current time in both stamps; any non-zero
    // value the caller set is kept.
    if (kvEntity.updatedAt == 0L) kvEntity.updatedAt = now;
    if (kvEntity.createdAt == 0L) kvEntity.createdAt = now;

    KvEntity oldKvEntity = findByKey(kvEntity.key);
    if (oldKvEntity != null) {
      // An existing row keeps its original createdAt whatever the caller passed, while updatedAt
      // stays the caller's value.
      kvEntity.createdAt = oldKvEntity.createdAt;
      update(kvEntity);
    } else {
      insert(kvEntity);
    }
    return kvEntity;
  }

  @Transaction
  public List<KvEntity> upsertAll(List<KvEntity> kvEntity) {
    Intrinsics.checkParameterIsNotNull(kvEntity, "kvEntity");
    for (KvEntity kvEntity1 : kvEntity) {
      upsert(kvEntity1);
    }
    return kvEntity;
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(KvEntity kvEntity);

  @Update
  abstract void update(KvEntity kvEntity);
}
