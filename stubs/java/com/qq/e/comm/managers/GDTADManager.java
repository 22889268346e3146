// Stand-in for GDT's (优量汇, Tencent ad SDK, com.qq.e) GDTADManager, which is not served here: the
// SDK start with the app id. It logs the id; the stand-in ads need nothing else.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        Log.i("GDT", "init " + appId + " for " + context.getPackageName());
        return true;
    }
}
