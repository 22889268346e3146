/*
 * Maps a current count to a Single that saves count plus one under the position's ltKey, on the
 * store's I/O scheduler.
 */
package ad.session;

import app.kvstore.KvEntity;
import app.kvstore.KvIntSaver;
import app.kvstore.KvRepo;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class IncrementCounterMapper<T, R> implements Function<Integer, Single<KvEntity>> {

    public final AdPositionKeys key;

    public IncrementCounterMapper(AdPositionKeys key) {
        this.key = key;
    }

    @Override
    public Single<KvEntity> apply(Integer count) {
        // For example, 4 becomes 5; a null count throws on unboxing.
        final int newValue = count + 1;
        KvRepo.KvRxStore rxStore = KvRepo.INSTANCE.rxStore();
        // fromCallable defers the save until subscription.
        return Single.fromCallable(new KvIntSaver(key.ltKey, newValue)).subscribeOn(rxStore.ioScheduler());
    }
}
