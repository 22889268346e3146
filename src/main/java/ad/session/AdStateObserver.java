/*
 * Relays each loader status to the session delegate: it turns the status's state into a new status
 * of the same AdState and passes that to updateStatus. An ERROR also asks the delegate to load
 * again with the failed status's ad. Null statuses change nothing.
 */
package ad.session;

import androidx.lifecycle.Observer;

import app.ad.state.AdState;
import app.ad.state.AdStatus;

/* *
 *
 * 包装一下广告加载器的状态回调
 *
 */
public final class AdStateObserver implements Observer<AdStatus> {
    public final AdSession.AdSessionDelegate delegate;

    public AdStateObserver(AdSession.AdSessionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(AdStatus adStatus) {
        if (adStatus == null) {
            return;
        }
        // The incoming status object is not forwarded; only its state is copied into a status that
        // the delegate creates.
        switch (adStatus.state) {
            case INITIALIZED:
                delegate.updateStatus(delegate.createStatus(AdState.INITIALIZED));
                break;
            case PREPARE:
                delegate.updateStatus(delegate.createStatus(AdState.PREPARE));
                break;
            case LOADED:
                delegate.updateStatus(delegate.createStatus(AdState.LOADED));
                break;
            case EXPOSED:
                delegate.updateStatus(delegate.createStatus(AdState.EXPOSED));
                break;
            case CLICKED:
                delegate.updateStatus(delegate.createStatus(AdState.CLICKED));
                break;
            case CLOSED:
                delegate.updateStatus(delegate.createStatus(AdState.CLOSED));
                break;
            case ERROR:
                // 更新状态
                delegate.updateStatus(delegate.createStatus(AdState.ERROR));
                // 广告加载失败，激活下一个广告数据请求
                delegate.loadAd(adStatus.ad);
                break;
            case ATTACH:
                delegate.updateStatus(delegate.createStatus(AdState.ATTACH));
                break;
            // Any state without a case is ignored.
            default:
                break;
        }
    }
}
