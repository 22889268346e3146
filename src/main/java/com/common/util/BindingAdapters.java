package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.logging.AppLogger;

/**
 * Small helpers shared by views and callbacks.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * True when messages of the given level are logged.
     */
    public static boolean isLoggable(int level) {
        // Example: with the logger at level 3, levels 3 and above are logged and 2 is not.
        return AppLogger.getLogLevel() <= level;
    }

    /**
     * The activity this context is, or wraps; def when there is none.
     */
    public static Activity unwrapActivity(Context context, Activity def) {
        Context ctx = context;
        // A null context returns def at once.
        while (ctx != null) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            // A context that is not a wrapper ends the walk, and def is returned.
            ctx = ctx instanceof ContextWrapper ? ((ContextWrapper) ctx).getBaseContext() : null;
        }
        return def;
    }
}
