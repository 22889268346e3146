/*
 * Central access point for the key-value store: lazy holders for the Room database, its DAO and an
 * Rx wrapper, plus helpers that build keys and write text. The first call to dao() builds the
 * database through KvDaoFactory. The KvRxStore methods wrap the Callable loaders and savers, which
 * call dao() themselves. Each Single is subscribed on RxJava's io scheduler, so the blocking Room
 * calls run on a pool thread.
 */
package app.kvstore;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import okio.ByteString;

public final class KvRepo {

    public static final KvRepo INSTANCE = new KvRepo();

    /**
     * Built on the first getValue; KvDaoFactory reads it, so the first use of the DAO opens the
     * database.
     */
    public static final Lazy database = LazyKt.lazy(KvDatabaseFactory.INSTANCE);

    public static final Lazy lazyDao = LazyKt.lazy(KvDaoFactory.INSTANCE);

    public final KvDao dao() {
        return (KvDao) lazyDao.getValue();
    }

    public static final Lazy lazyRxStore = LazyKt.lazy(KvRxStoreFactory.INSTANCE);

    public final KvRxStore rxStore() {
        return (KvRxStore) lazyRxStore.getValue();
    }

    /**
     * 取字符串的hash
     */
    @NotNull
    public static final String hashKey( @NotNull String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        // The 32-bit String hash is split big-endian into four bytes and hex-encoded, which always
        // gives 8 lowercase hex characters; "a" hashes to 97, giving "00000061". Different strings
        // can give the same result.
        int i = string.hashCode();
        final ByteString returnValue = ByteString.of(new byte[]{(byte)(i >> 24 & 255), (byte)(i >> 16 & 255), (byte)(i >> 8 & 255), (byte)(i & 255)});
        return  returnValue.hex();
    }

    /**
     * 拼缓存key, scope:key:extKey,避免冲突, 不过还是尽量有意义
     */
    @NotNull
    public static final String buildCacheKey( @NotNull String scope,  @NotNull String key,  String extKey) {
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null or empty extKey is dropped: ("user","token",null) gives "user:token" and
        // ("user","token","2") gives "user:token:2".
        return (extKey == null || extKey.length() == 0)
                ? scope + ":" + key
                : scope + ":" + key + ":" + extKey;
    }

    /**
     * Writes text into the key's row with int1 and int2 at 0 and both times set to now. The DAO
     * update rewrites every column, so numbers stored earlier under the key are cleared, while the
     * old createdAt survives.
     */
    public final KvEntity putText( @NotNull String key,  @NotNull String text) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(text, "text");
        KvEntity kvEntity = new KvEntity(key, null, 0, 0L, 0L, 0L, 62);
        long curTime = System.currentTimeMillis();
        kvEntity.text = text;
        kvEntity.createdAt = curTime;
        kvEntity.updatedAt = curTime;
        KvRepo.INSTANCE.dao().upsert(kvEntity);
        return kvEntity;
    }


    /**
     * Each method only builds a cold Single; nothing touches the database until a subscription,
     * and each subscription runs its Callable again.
     */
    public static final class KvRxStore {
        @NotNull
        public final Single<KvEntity> saveValue( @NotNull String key,  @NotNull Object value) {
            // ValueSaver turns the value into text and stores it in the text slot through putText.
            Single single =  Single.fromCallable(  new ValueSaver(key, value)).subscribeOn(  ioScheduler());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 }.subscribeOn(scheduler)");
            return single;
        }

        @NotNull
        public final Single<KvEntity> saveLong( @NotNull String key, long value) {
            Single single =  Single.fromCallable(  new LongSaver(key, value)).subscribeOn(  ioScheduler());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 }.subscribeOn(scheduler)");
            return single;
        }

        @NotNull
        public final Single<String> loadText( @NotNull String key) {
            // A missing key or a null text gives an empty string rather than an error.
            Single single =  Single.fromCallable(  new TextLoader(key)).subscribeOn(  ioScheduler());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 }.subscribeOn(scheduler)");
            return single;
        }

        @NotNull
        public final Single<Long> loadLong( @NotNull String key, long defaultValue) {
            // Reads the int2 slot, which LongSaver and saveLong write.
            Single single =  Single.fromCallable(  new LongLoader(key, defaultValue)).subscribeOn(  ioScheduler());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 }.subscribeOn(scheduler)");
            return single;
        }

        // mask 第 2 位置位时 defaultValue 取 0
        @NotNull
        public static Single loadInt$default(KvRxStore kvRxStore, String key, int defaultValue, int mask) {
            // Only bit 2 is checked: loadInt$default(store, "k", 5, 2) becomes loadInt("k", 0),
            // while mask 0 keeps 5.
            if ((mask & 2) != 0) {
                defaultValue = 0;
            }
            return kvRxStore.loadInt(key, defaultValue);
        }

        @NotNull
        public final Single<Integer> loadInt( @NotNull String key, int defaultValue) {
            Single single =  Single.fromCallable(  new KvIntLoader(key, defaultValue))
                    .subscribeOn(  ioScheduler());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 }.subscribeOn(scheduler)");
            return single;
        }

        /**
         * Returns RxJava's shared io pool, which grows as needed for blocking work.
         */
        public final  Scheduler ioScheduler() {
             Scheduler scheduler =  Schedulers.io();
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
            return scheduler;
        }
    }
}
