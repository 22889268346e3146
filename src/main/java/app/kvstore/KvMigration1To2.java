/*
 * Room migration from schema version 1 to 2. It adds the non-null int2 column with default 0, so
 * existing rows read back an int2 of 0; KvDatabaseFactory registers it.
 */
package app.kvstore;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class KvMigration1To2 extends Migration {
  @Override
  public void migrate( SupportSQLiteDatabase database) {
    Intrinsics.checkParameterIsNotNull(database, "database");

    database.execSQL("ALTER TABLE kvlite ADD COLUMN int2 INTEGER NOT NULL DEFAULT (0)");
  }

  public KvMigration1To2() {
    super(1, 2);
  }
}
