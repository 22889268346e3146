package app.storage.kv;

import com.tencent.mmkv.MMKV;

import i.m.a.d.b.o.x;

import n.b;
import n.o.b.e;
import n.o.b.h_2;

/**
 * Holds the process-wide default MMKV instance. MMKV must already be initialised before the first
 * access.
 */
public final class KvStore {
    public static final KvStore instance = null;
    /**
     * The lazy holder creates the single instance on the first getInstance call.
     */
    public static final b lazyInstance = x.i0(KvStore.InstanceFactory.INSTANCE);
    public final MMKV mmkv;

    public KvStore() {
        this.mmkv = MMKV.defaultMMKV();
    }

    public static KvStore getInstance() {
        return (KvStore) lazyInstance.getValue();
    }

    /**
     * The marker argument is ignored. Construction is the same as the no-argument constructor.
     */
    public KvStore(e marker) {
        this.mmkv = MMKV.defaultMMKV();
    }

    // creates the instance held by lazyInstance
    public static final class InstanceFactory extends h_2 implements n.o.a.a_2<KvStore> {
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
