/*
 * Builds the app's Room KvDatabase in the file lite-db, using the application context from
 * AppHolder. Multi-instance invalidation is on, and KvMigration1To2 upgrades a version-1 file.
 * KvRepo.database calls this once through its lazy holder.
 */
package app.kvstore;

import androidx.room.Room;

import com.dn.vi.app.repo.kv.KvDatabase;

import i.g.a.a.a.base.AppHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvDatabaseFactory extends Lambda<KvDatabase> implements Function0<KvDatabase> {

  public static final KvDatabaseFactory INSTANCE = new KvDatabaseFactory();

  public KvDatabaseFactory() {
    super(0);
  }

  @Override
  public KvDatabase invoke() {

    return Room.databaseBuilder(
        AppHolder.appComponent.appInfoProvider.get(),
        KvDatabase.class, "lite-db")
        .enableMultiInstanceInvalidation()
        .addMigrations(new KvMigration1To2())
        .build();
  }
}
