// Stand-in for GDT's NativeADEventListener (com.qq.e.ads.nativ), which is not served here: what
// happens to a shown native ad. The app overrides only the events it wants.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    default void onADExposed() {
    }

    default void onADClicked() {
    }

    default void onADError(AdError error) {
    }

    default void onADStatusChanged() {
    }
}
