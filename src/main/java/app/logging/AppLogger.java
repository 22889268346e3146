/*
 * Builds prefixed log tags and sends messages to the xlog Log facade. buildTag turns a category
 * into "Vi:category" and caches the result, and getLogger keeps one TaggedLogger per built tag.
 * setLogTag and currentLogger manage the single logger whose tag info, debug and error write
 * under. configure should run first, so that xlog is open and its level is set before any message
 * is written.
 */
package app.logging;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

public class AppLogger {

    public static String tagPrefix = "Vi";
    public static TaggedLogger currentLogger;
    public static ConcurrentHashMap<String, TaggedLogger> loggers = new ConcurrentHashMap<>(4);
    public static ConcurrentHashMap<String, String> tagCache = new ConcurrentHashMap<>(4);

    public static void configure(Context context, String dirName, boolean log) {
        XlogInitializer.initialize(context.getApplicationContext(), dirName, log);
        if (log) {
            // With logging on, debug messages and above are kept; otherwise info is the lowest
            // level written and debug messages are dropped.
            Log.setLevel(Log.LEVEL_DEBUG, true);
        } else {
            Log.setLevel(Log.LEVEL_INFO, true);
        }
    }

    public static void setLogTag(String tag) {
        synchronized (AppLogger.class) {
            tag = buildTag(tag);
            // Keeps the existing logger when the tag is unchanged or empty. An empty tag only
            // takes effect when no logger exists yet, which gives a logger whose tag is "".
            if (currentLogger == null || (!currentLogger.tag.equals(tag) && !TextUtils.isEmpty(tag))) {
                currentLogger = new TaggedLogger(tag);
            }
        }
    }

    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    public static String buildTag(String category) {
        if (TextUtils.isEmpty(category)) {
            return "";
        }
        // The cache key is the raw category, but the value uses the trimmed one, so " net " and
        // "net" are separate keys that both map to "Vi:net".
        String tag = tagCache.get(category);
        if (TextUtils.isEmpty(tag)) {
            // The value depends only on the category and tagPrefix, so two threads racing past the
            // check store the same string.
            synchronized (tagCache) {
                tag = tagPrefix + ':' + category.trim();
                tagCache.put(category, tag);
            }
        }
        return tag;
    }

    public static TaggedLogger getLogger(String category) {
        category = buildTag(category);

        TaggedLogger logger = loggers.get(category);
        if (logger != null) {
            return logger;
        }

        synchronized (loggers) {
            // The second lookup under the lock stops two threads from each creating a logger for
            // the same tag.
            logger = loggers.get(category);
            if (logger != null) {
                return logger;
            }

            logger = new TaggedLogger(category);
            loggers.put(category, logger);
            return logger;
        }

    }

    public static TaggedLogger currentLogger() {
        TaggedLogger logger = currentLogger;
        // When no tag has been set yet, falls back to "Vig", which buildTag turns into "Vi:Vig".
        if (logger == null) {
            AppLogger.setLogTag("Vig");
            logger = currentLogger;
        }

        return logger;
    }

    public static void info(String msg) {
        Log.i(currentLogger().tag, msg);
    }

    public static void debug(String msg) {
        Log.d(currentLogger().tag, msg);
    }

    public static void error(Throwable error, String msg, Object... args) {
        // Passes msg and args to xlog along with the throwable's stack trace, under the current
        // tag.
        Log.printErrStackTrace(currentLogger().tag, error, msg, args);
    }

    public static class TaggedLogger {

        public String tag;

        public TaggedLogger(String tag) {
            this.tag = tag;
        }

    }
}
