/*
 * When called, builds two key-value rows for an ad position and upserts both in one call. The
 * ltdtKey row receives the given timestamp, and the ltKey row gets 0 in that position. The
 * returned count is the list size, which is always 2.
 */
package ad.session;

import app.kvstore.KvDao;
import app.kvstore.KvEntity;
import app.kvstore.KvRepo;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class ReportCountCallable<V> implements Callable<Integer> {

    public final AdPositionKeys config;
    public final long timestampMillis;

    public ReportCountCallable(AdPositionKeys config, long timestampMillis) {
        this.config = config;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public Integer call() {
        KvDao dao = KvRepo.INSTANCE.dao();
        List<KvEntity> entities = CollectionsKt.listOf(new KvEntity[]{
                new KvEntity(config.ltdtKey, null, 0, timestampMillis, 0, 0, 54),
                new KvEntity(config.ltKey, null, 0, 0, 0, 0, 58)
        });

        dao.upsertAll(entities);
        return entities.size();
    }
}
