/*
 * Decides whether a session's ad may be shown and passes that decision to ShowAdAction. It builds
 * a delay check against the stored boot time and a daily count check, both read from the key-value
 * store. The two results are zipped into one Boolean and delivered on the main thread.
 */
package ad.session;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ad.state.AdLoader;
import app.kvstore.KvRepo;
import app.web.WebContainer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * 加载广告的基本流程
 *
 */
public final class LoadSessionAction extends Lambda<Unit> implements Function1<AdSession, Unit> {

    public final String position;

    public final Context context;

    public final WebContainer container;

    public final LifecycleOwner lifecycleOwner;

    public final Function1<AdLoader, Unit> callback;

    public LoadSessionAction(String position, Context context, WebContainer container, LifecycleOwner lifecycleOwner, Function1<AdLoader, Unit> callback) {
        super(1);
        this.position = position;
        this.context = context;
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @Override
    public Unit invoke(AdSession it) {
        AdConfig config = it.positionConfig;
        // The -1 sentinel means the extra has not been read yet; after the first call, the parsed
        // value stays cached on the session's AdConfig.
        if (config.delayDays == -1) {
            config.delayDays = config.getIntConfig("delaydays");
        }
        // 没有配置延时，直接通过
        Single<Boolean> delayCheck = null;
        if (config.delayDays == 0) {
            if (config.delaySeconds == -1) {
                config.delaySeconds = config.getIntConfig("delaysecond");
            }
            // The boot time is skipped only when both delays are 0. A nonzero delaysecond with
            // zero days still goes through the zip below.
            if (config.delaySeconds == 0) {
                delayCheck = Single.just(true);
            }
        }
        if (delayCheck == null) {
            // For example, delaydays 1 and delaysecond 30 give 86400 + 30 = 86430 seconds, so the
            // ad waits until the boot time is more than 86430 s old.
            int delay = config.delayDays * 86400;
            if (config.delaySeconds == -1) {
                config.delaySeconds = config.getIntConfig("delaysecond");
            }
            int totalDelay = delay + config.delaySeconds;
            String bootKey = KvRepo.buildCacheKey("appSdk", "boot", "time");
            delayCheck = Single.zip(
                    KvRepo.INSTANCE.rxStore().loadLong(bootKey, 0L),
                    KvRepo.INSTANCE.rxStore().loadLong(config.dateKey, 0L),
                    new BootDelayCheck(totalDelay));
        }
        AdPositionKeys keys = it.positionKeys;
        Single<Boolean> limitCheck = Single.zip(
                KvRepo.INSTANCE.rxStore().loadLong(keys.ltdtKey, 0L),
                KvRepo.INSTANCE.rxStore().loadInt(keys.ltKey, 0),
                new DailyCountLimit(keys, 0));
        // A store failure counts as a failed check, so the callback still gets a loader.
        Single.zip(delayCheck, limitCheck, new DelayLimitCheck(position))
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowAdAction(it, position, context, container, lifecycleOwner, callback)::invoke);
        return Unit.INSTANCE;
    }
}
