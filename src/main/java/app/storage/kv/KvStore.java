/*
 * Keeps one shared wrapper around MMKV's default key-value instance; getInstance reads a Kotlin
 * lazy holder whose factory calls the marker constructor on first access, and every later call
 * returns that same object.
 */
package app.storage.kv;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class KvStore {
    public static final KvStore instance = null;
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build only one KvStore.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(KvStore.InstanceFactory.INSTANCE);
    public final MMKV mmkv;

    public KvStore() {
        this.mmkv = MMKV.defaultMMKV();
    }

    public static KvStore getInstance() {
        return (KvStore) lazyInstance.getValue();
    }

    public KvStore(DefaultConstructorMarker marker) {
        this.mmkv = MMKV.defaultMMKV();
    }

    // creates the instance held by lazyInstance
    public static final class InstanceFactory extends Lambda<KvStore> implements kotlin.jvm.functions.Function0<KvStore> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public KvStore invoke() {
            return new KvStore(null);
        }
    }
}
