// Stand-in for GDT's SplashADListener (com.qq.e.ads.splash), which is not served here: what happens
// to a splash ad, from its load to its dismissal.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);
}
