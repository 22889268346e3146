/*
 * Lazily supplies the DAO for the app's database. It takes the database that KvRepo builds lazily
 * and creates a KvDaoImpl on it at most once, checking the field again under a lock on the
 * database object so two racing threads cannot each create one.
 */
package app.kvstore;

import com.dn.vi.app.repo.kv.KvDatabase_Impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvDaoFactory extends Lambda<KvDao> implements Function0<KvDao> {

  public static final KvDaoFactory INSTANCE = new KvDaoFactory();

  public KvDaoFactory() {
    super(0);
  }

  @Override
  public KvDao invoke() {
    KvDatabase_Impl database = (KvDatabase_Impl) KvRepo.database.getValue();
    KvDao kvDao;
    if (database.kvDao != null) {
      kvDao = database.kvDao;
    } else {
      // 双重检查, 只创建一个 dao 实例
      synchronized (database) {
        if (database.kvDao == null) {
          database.kvDao = new KvDaoImpl(database);
        }
        kvDao = database.kvDao;
      }
    }
    return kvDao;
  }
}
