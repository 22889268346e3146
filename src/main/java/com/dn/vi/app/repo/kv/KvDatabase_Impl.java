package com.dn.vi.app.repo.kv;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.kvstore.KvDao;
import app.kvstore.KvOpenHelperDelegate;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's compiler generates for {@link KvDatabase}, written by hand (no annotation processor
 * runs in this build). Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDatabase_Impl extends KvDatabase {
  /** Schema identity hash of kvlite v2 as room-compiler 2.6.1 computes it; RoomOpenHelper checks it on open. */
  public static final String IDENTITY_HASH = "7361169793c534bb5c21a4121da2d085";

  /** Set once by KvDaoFactory. */
  public volatile KvDao kvDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // On open the stored hash must equal this identity hash or the legacy hash after it; otherwise
    // opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new KvOpenHelperDelegate(this, 2) {
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts, because the tracker works on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, IDENTITY_HASH, "a7966b594d1641e1d1f01f1df53ce477");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no views or shadow tables, only the kvlite table is tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "kvlite");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kvlite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the deleted pages are written back out of the
      // write-ahead log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
