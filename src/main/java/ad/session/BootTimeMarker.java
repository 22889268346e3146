/*
 * Marks application boot under key. The argument is the value already loaded for key, and stored
 * values at or below 1000 count as unset. An existing mark is left alone, so the first boot time
 * recorded stays in place. Otherwise the current time is saved, and ToUnitMapper turns the save
 * result into a plain completion.
 */
package ad.session;

import app.kvstore.KvRepo;

import com.tencent.mars.xlog.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/*
 * 使用一个标记值标识应用启动，尚未标记时写入当前时间
 *
 */
public final class BootTimeMarker implements Function<Long, Completable> {
    public final String key;

    public BootTimeMarker(String key) {
        this.key = key;
    }

    @Override
    public Completable apply(Long t) {
        long last = t;
        int minDiff = 1000;
        if (last > minDiff) {
            Log.d(AdSdkManager.INSTANCE.getLogger().tag, "already boot [" + key + "], " + last);
            return Completable.complete();
        } else {
            final long now = System.currentTimeMillis();
            Log.i(AdSdkManager.INSTANCE.getLogger().tag, "set boot [" + key + "], " + now);
            return KvRepo.INSTANCE.rxStore()
                    .saveLong(key, now)
                    .flatMapCompletable(ToUnitMapper.INSTANCE);
        }
    }
}
