// Stand-in for GDT's RewardVideoAD (com.qq.e.ads.rewardvideo), which is not served here: a reward
// video for one placement id. loadAD answers on the main thread (an empty placement id fails with
// onError); no video plays: showing it reports, in turn, the show, the exposure, the video's end,
// the reward and the close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "load reward video " + posId);
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(4001, "no placement id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        Log.i("GDT", "reward video show " + posId + " on " + activity.getClass().getName());
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
