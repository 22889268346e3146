// Stand-in for the Xlog appender of Tencent Mars xlog (com.tencent.mars:mars-xlog). There is no
// native code and no log file: opening the appender only sets the level, and the messages Log
// hands over are written to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_DEBUG = Log.LEVEL_DEBUG;
    public static final int AppednerModeAsync = 0;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String namePrefix, int cacheDays, String pubKey) {
        Log.setLevel(level, false);
    }

    /** Everything already goes to the console; there is nothing to switch. */
    public static void setConsoleLogOpen(boolean isOpen) {
    }

    @Override
    public void log(int level, String tag, String msg) {
        Log.toConsole(level, tag, msg);
    }
}
