/*
 * Room entity for the kvlite table, one row per unique key, with a text slot, two numeric slots
 * and creation and update times in milliseconds. The savers fill only the slot they use and leave
 * the others at their defaults. equals, hashCode and toString cover all six fields, so entities
 * that differ only in timestamps are unequal.
 */
package app.kvstore;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * kv存储, 用于存些配置特性的小key-value
 *
 *  @param key  唯一配置的key
 *  @param text 用于存非数值的数据, 一般是存json序列化后的对象
 *  @param int1 存数值类数据
 *  @param int2 存长整型数值类数据
 */
@Entity(tableName = "kvlite")
public final class KvEntity {

  /**
   * Primary key, fixed once the object is built; KvDao.upsert finds existing rows by it.
   */
  @PrimaryKey
  @ColumnInfo(name = "keys")
  @NonNull
  public final String key;

  /**
   * Nullable here; the column default '' applies only to SQL inserts that leave the column out,
   * and the DAO binds a null text as NULL.
   */
  @ColumnInfo(name = "text1", defaultValue = "''")
  public String text;

  @ColumnInfo(name = "int1", defaultValue = "0")
  public int int1;

  @ColumnInfo(name = "int2", defaultValue = "0")
  public long int2;

  /**
   * 0 means unset: KvDao.upsert puts the current time in place of a zero before writing.
   */
  @ColumnInfo(name = "created_at", defaultValue = "0")
  public long createdAt;

  @ColumnInfo(name = "update_at", defaultValue = "0")
  public long updatedAt;

  public KvEntity(@NonNull String key, String text, int int1, long int2, long createdAt, long updatedAt) {
    this.key = key;
    this.text = text;
    this.int1 = int1;
    this.int2 = int2;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  // mask 中置位的参数改用默认值
  public KvEntity(@NonNull String key, String text, int int1, long int2, long createdAt, long updatedAt, int mask) {
    // For example, mask 62 (0x3E) resets text to null and int1, int2, createdAt and updatedAt to 0.
    this(key, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? 0 : int1, (mask & 8) != 0 ? 0L : int2,
        (mask & 0x10) != 0 ? 0L : createdAt, (mask & 0x20) != 0 ? 0L : updatedAt);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KvEntity)) return false;
    KvEntity other = (KvEntity) o;
    // Intrinsics.areEqual is a null-tolerant equals, so two null texts compare equal.
    return Intrinsics.areEqual(key, other.key)
        && Intrinsics.areEqual(text, other.text)
        && int1 == other.int1
        && int2 == other.int2
        && createdAt == other.createdAt
        && updatedAt == other.updatedAt;
  }

  @Override
  public int hashCode() {
    // Combines the same six fields that equals compares with multiplier 31, so equal entities
    // always hash alike; Long.hashCode folds each long's high and low 32 bits.
    int result = key != null ? key.hashCode() : 0;
    result = result * 31 + (text != null ? text.hashCode() : 0);
    result = result * 31 + int1;
    result = result * 31 + Long.hashCode(int2);
    result = result * 31 + Long.hashCode(createdAt);
    result = result * 31 + Long.hashCode(updatedAt);
    return result;
  }

  @Override
  public String toString() {
    return "KvEntity(key=" + key
        + ", text=" + text
        + ", int1=" + int1
        + ", int2=" + int2
        + ", createdAt=" + createdAt
        + ", updatedAt=" + updatedAt
        + ")";
  }
}
