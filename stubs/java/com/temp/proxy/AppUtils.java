// Stand-in for the maker's native SDK (libAPPSDK, com.temp.proxy.AppUtils): the app's identity
// values. They come from the application's manifest <meta-data> entries APP_LSN, APP_ID,
// APP_PRJID and APP_CHANNEL ("" when missing); the app name is the application's label.
package com.temp.proxy;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ad.AppContextHolder;

public class AppUtils {

    public static String getAppName() {
        Application app = AppContextHolder.application;
        if (app == null) {
            return "";
        }
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public static String get_lsn() {
        return metaData("APP_LSN");
    }

    public static String get_appid() {
        return metaData("APP_ID");
    }

    public static String get_prjid() {
        return metaData("APP_PRJID");
    }

    public static String getChannel() {
        return metaData("APP_CHANNEL");
    }

    /** A number in the manifest is read back as its text. */
    private static String metaData(String name) {
        Application app = AppContextHolder.application;
        if (app == null) {
            return "";
        }
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
