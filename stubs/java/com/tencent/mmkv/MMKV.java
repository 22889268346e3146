// Stand-in for MMKV (com.tencent:mmkv), whose served build needs its native library on a device.
// One default store, kept for real: values live in memory and, once initialize(Context) has run,
// are written through to the app's SharedPreferences file "mmkv.default" (loaded back on
// initialize). Without initialize (plain JUnit) the store is memory only.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    private static final Map<String, Object> values = new HashMap<>();
    private static SharedPreferences file;

    private MMKV() {
    }

    /** Opens the app's store and loads what it holds; returns the folder MMKV would use. */
    public static String initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        synchronized (values) {
            file = prefs;
            values.clear();
            values.putAll(prefs.getAll());
        }
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, long value) {
        synchronized (values) {
            values.put(key, value);
            if (file != null) {
                file.edit().putLong(key, value).apply();
            }
        }
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
                if (file != null) {
                    file.edit().remove(key).apply();
                }
            } else {
                values.put(key, value);
                if (file != null) {
                    file.edit().putString(key, value).apply();
                }
            }
        }
        return true;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        synchronized (values) {
            Object value = values.get(key);
            return value instanceof Long ? (Long) value : defaultValue;
        }
    }
}
