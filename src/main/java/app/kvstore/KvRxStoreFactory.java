/*
 * Lazy factory for KvRepo.lazyRxStore; it creates a stateless KvRxStore, and the lazy holder keeps
 * that first instance for reuse.
 */
package app.kvstore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvRxStoreFactory extends Lambda<KvRepo.KvRxStore> implements Function0<KvRepo.KvRxStore> {

  public static final KvRxStoreFactory INSTANCE = new KvRxStoreFactory();

  public KvRxStoreFactory() {
    super(0);
  }

  @Override
  public KvRepo.KvRxStore
  invoke() {
    return new KvRepo.KvRxStore();
  }
}
