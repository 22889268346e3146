/*
 * Opens the xlog file appender and installs Xlog as the Log implementation. One flag chooses debug
 * level with console output, or info level without it.
 */
package app.logging;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

public class XlogInitializer {
    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    public static void initialize(Context appContext, String name, boolean debug) {
        Context context = appContext.getApplicationContext();
        // When external storage is unavailable, getExternalCacheDir returns null and this File
        // gets the relative path "logs".
        File logPath = new File(context.getExternalCacheDir(), "logs");
        String cachePath = context.getFilesDir() + "/xlog";
        if (debug) {
            Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, cachePath, logPath.getAbsolutePath(), name, 15, "");
            Xlog.setConsoleLogOpen(true);
        } else {
            Xlog.appenderOpen(Log.LEVEL_INFO, Xlog.AppednerModeAsync, cachePath, logPath.getAbsolutePath(), name, 15, "");
            Xlog.setConsoleLogOpen(false);
        }
        // Installed last, after the appender has been opened.
        Log.setLogImp(new Xlog());
    }
}
