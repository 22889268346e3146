// Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk), which is not served here: init keeps
// and logs the config; getAdManager hands out the manager whose TTAdNative answers every request
// locally (no network).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {

    static final String TAG = "Pangle";

    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * The context is ignored here; the SDK needs it to start.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i(TAG, "init " + adConfig);
    }

    public static TTAdManager getAdManager() {
        if (config == null) {
            Log.w(TAG, "ad manager used before init");
        }
        return MANAGER;
    }
}
