/*
 * Records an ad's exposure. On the EXPOSED status it saves the current time under the position's
 * dateKey, loads the exposure count and passes it to IncrementCounterMapper, and logs. It then
 * stops observing, so later statuses record nothing.
 */
package ad.session;

import androidx.lifecycle.Observer;

import app.ad.state.AdState;
import app.ad.state.AdStatus;
import app.kvstore.KvRepo;

import com.tencent.mars.xlog.Log;

/*
 * 曝光
 *
 */
public final class ExposureObserver implements Observer<AdStatus> {

    public final AdSession session;

    public ExposureObserver(AdSession session) {
        this.session = session;
    }

    @Override
    public void onChanged(AdStatus adStatus) {
        if (adStatus == null) {
            return;
        }
        if (adStatus.state == AdState.EXPOSED) {
            // 广告曝光，记录一次，并移除观察者
            AdConfig config = session.positionConfig;
            long now = System.currentTimeMillis();
            KvRepo.INSTANCE.rxStore().saveLong(config.dateKey, now)
                    .subscribe(NullCheckAction.INSTANCE::invoke);
            AdPositionKeys keys = session.positionKeys;
            KvRepo.INSTANCE.rxStore().loadInt(keys.ltKey, 0)
                    .flatMap(new IncrementCounterMapper<>(keys))
                    .subscribe(IgnoreResultFunction.INSTANCE::invoke);
            Log.i(AdSdkManager.INSTANCE.getLogger().tag, "ad session [" + session.delegate.describeAd() + "] state saved.");
            session.delegate.statusLiveData.removeObserver(this);
        }
    }
}
