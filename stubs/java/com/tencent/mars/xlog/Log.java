// Stand-in for the Log facade of Tencent Mars xlog (com.tencent.mars:mars-xlog), which is not
// served here. Only the members the app calls. Messages at or above the level set go to the
// LogImp given to setLogImp; until then, and in Xlog, they go to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Where the messages that pass the level check are written. */
    public interface LogImp {
        void log(int level, String tag, String msg);
    }

    private static volatile int level = LEVEL_VERBOSE;
    private static volatile LogImp logImp = Log::toConsole;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    /** The flag asks to set the native appender's level too; there is only this level here. */
    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void d(String tag, String msg) {
        write(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, tag, msg);
    }

    /** Logs the formatted message and the throwable's stack trace at error level. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format == null ? "" : (args == null || args.length == 0 ? format : String.format(format, args));
        write(LEVEL_ERROR, tag, msg + "  " + android.util.Log.getStackTraceString(tr));
    }

    private static void write(int msgLevel, String tag, String msg) {
        LogImp imp = logImp;
        if (msgLevel >= level && imp != null) {
            imp.log(msgLevel, tag, msg);
        }
    }

    static void toConsole(int msgLevel, String tag, String msg) {
        int priority;
        switch (msgLevel) {
            case LEVEL_VERBOSE: priority = android.util.Log.VERBOSE; break;
            case LEVEL_DEBUG: priority = android.util.Log.DEBUG; break;
            case LEVEL_INFO: priority = android.util.Log.INFO; break;
            case LEVEL_WARNING: priority = android.util.Log.WARN; break;
            default: priority = android.util.Log.ERROR; break;
        }
        android.util.Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }
}
