/*
 * Implements KvDao by binding KvEntity fields to prepared SQL statements for the kvlite table.
 * upsert and upsertAll wrap the inherited logic in a transaction, so the lookup and the insert or
 * update that follows commit together. insert and update open nested transactions and run through
 * the adapters. findByKey runs a single-row query and maps the cursor back into a KvEntity.
 */
package app.kvstore;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDaoImpl extends KvDao {
  // Every statement and transaction runs against this database; KvDaoFactory passes in its
  // KvDatabase_Impl.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<KvEntity> __insertionAdapterOfKvEntity;

  public final EntityDeletionOrUpdateAdapter<KvEntity> __updateAdapterOfKvEntity;

  public KvDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind order must match the column list in createQuery: 1 keys, 2 text1, 3 int1, 4 int2, 5
    // created_at, 6 update_at. Because of OR REPLACE, inserting a key that already exists replaces
    // the whole row.
    this.__insertionAdapterOfKvEntity = new EntityInsertionAdapter<KvEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KvEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.int1);
        stmt.bindLong(4, value.int2);
        stmt.bindLong(5, value.createdAt);
        stmt.bindLong(6, value.updatedAt);
      }
    };
    // 删除用的适配器, 创建后未被使用
    new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `kvlite` WHERE `keys` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KvEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }
    };
    // Parameters 1 to 6 set every column, so an update rewrites all slots, not only the one a
    // caller changed. OR ABORT makes a constraint conflict fail the statement instead of replacing
    // rows.
    this.__updateAdapterOfKvEntity = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KvEntity value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.int1);
        stmt.bindLong(4, value.int2);
        stmt.bindLong(5, value.createdAt);
        stmt.bindLong(6, value.updatedAt);
        // Parameter 7 is the WHERE key. It is bound from the same field as parameter 1, so an
        // update always targets the row whose key it writes.
        if (value.key == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.key);
        }
      }
    };
  }

  @Override
  public KvEntity upsert(final KvEntity kvEntity) {
    // The transaction makes the findByKey inside super.upsert and the write it picks one unit. If
    // super.upsert throws, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      KvEntity _result = super.upsert(kvEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KvEntity> upsertAll(final List<KvEntity> kvEntity) {
    // Either every element commits or, if any upsert throws, none does; each element's upsert
    // nests its own transaction inside this one.
    __db.beginTransaction();
    try {
      List<KvEntity> _result = super.upsertAll(kvEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final KvEntity kvEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvEntity.insert(kvEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(final KvEntity kvEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE with the entity bound; a key with no matching row changes nothing
      // and raises no error.
      __updateAdapterOfKvEntity.handle(kvEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvEntity findByKey(final String key) {
    // Pooled query with one bind slot; it is released in the finally block so it goes back to the
    // pool.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
    int _argIndex = 1;
    if (key == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read; a missing column throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
      final int _cursorIndexOfInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
      final int _cursorIndexOfInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final KvEntity _result;
      // With LIMIT 1 only the first row matters; an empty cursor means the key is absent, and the
      // result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpInt1;
        _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
        // int2 is read as a long and int1 as an int, matching the entity's field types.
        final long _tmpInt2;
        _tmpInt2 = _cursor.getLong(_cursorIndexOfInt2);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new KvEntity(_tmpKey,_tmpText,_tmpInt1,_tmpInt2,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
