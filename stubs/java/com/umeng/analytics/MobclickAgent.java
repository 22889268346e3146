// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:analytics), which is not served here. Part
// of the analytics service stand-in: it logs what it is given (tag "Umeng") and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("Umeng", "page collection mode " + mode);
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        Log.i("Umeng", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i("Umeng", "event " + eventId + " " + params);
    }
}
