// Stand-in for the maker's native SDK (libAPPSDK, the JNI calls of com.temp.proxy.AppNative):
// plain Java, no native code. Events and lifecycle calls are logged (tag "AppNative"). After init
// it tells AppCore's listener, on the main thread, that the ad config (kind 1) and the xyx ad list
// (kind 2) have loaded, as the SDK does once its configs are in; AppCore has no ad config, so the
// listener uses the shipped asset.
package com.temp.proxy;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ad.AppCore;

public class AppNative {

    private static final String TAG = "AppNative";

    public static void nativeInit() {
        Log.i(TAG, "init");
        new Handler(Looper.getMainLooper()).post(() -> {
            AppCore.ConfigListener listener = AppCore.getInstance().listener;
            if (listener != null) {
                listener.onConfigLoaded(1);
                listener.onConfigLoaded(2);
            }
        });
    }

    public static void nativeOnPause() {
        Log.d(TAG, "pause");
    }

    public static void nativeOnResume() {
        Log.d(TAG, "resume");
    }

    /** The game config JSON; there is none. */
    public static String nativeGetGameCfg() {
        return null;
    }

    public static void nativeOnEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    /** params is "k=v,k=v" (empty for no parameters). */
    public static void nativeOnEventMap(String event, String params) {
        Log.i(TAG, "event " + event + " {" + params + "}");
    }
}
