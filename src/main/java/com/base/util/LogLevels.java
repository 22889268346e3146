package com.base.util;

import app.logging.AppLogger;

/**
 * Whether messages of a log level (xlog levels: 0 verbose, 1 debug, 2 info, ...) are written.
 */
public final class LogLevels {
    public static boolean isEnabled(int level) {
        return level >= AppLogger.getLogLevel();
    }
}
