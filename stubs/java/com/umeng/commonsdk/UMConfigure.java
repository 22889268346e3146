// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common), which is not served here. Part of
// the analytics service stand-in: it logs what it is given (tag "Umeng") and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("Umeng", "init deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("Umeng", "setLogEnabled " + enabled);
    }
}
