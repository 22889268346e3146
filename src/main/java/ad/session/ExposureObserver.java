package ad.session;

import androidx.lifecycle.Observer;

import app.ad.state.AdState;
import app.ad.state.AdStatus;
import app.kvstore.KvLite;

import com.tencent.mars.xlog.Log;

/*
 * 曝光
 *
 */
public final class ExposureObserver implements Observer<AdStatus> {

    public final AdSession controller;

    public ExposureObserver(AdSession controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(AdStatus adStatus) {
        if (adStatus == null) {
            return;
        }
        // Only an EXPOSED state records anything; all other states keep the observer attached.
        if (adStatus.state == AdState.EXPOSED) {
            // 广告曝光，记录一次，并移除观察者
            AdConfig config = controller.adConfig;
            long now = System.currentTimeMillis();
            // The store writes are started without being awaited, so the log below can appear
            // before the save finishes.
            KvLite.Companion.getAsync().putLong(config.dateKey, now)
                    .subscribe(NullCheckAction.INSTANCE::invoke);
            AdPositionKeys keys = controller.sessionPolicy;
            // The count is read and then raised and written back under the position's lt key.
            KvLite.Companion.getAsync().getInt(keys.ltKey)
                    .flatMap(new IncreaseCountMapper<>(keys))
                    .subscribe(CountSavedAction.INSTANCE::invoke);
            Log.i(AdSdkManager.instance.getLogger().tag, "ad session [" + controller.delegate.getSessionId() + "] state saved.");
            // Removing itself means each session records at most one exposure.
            controller.delegate.statusLiveData.removeObserver(this);
        }
    }
}
