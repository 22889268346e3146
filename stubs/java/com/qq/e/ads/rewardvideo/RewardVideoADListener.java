// Stand-in for GDT's RewardVideoADListener (com.qq.e.ads.rewardvideo), which is not served here:
// what happens to a reward video, from its load to its close.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
