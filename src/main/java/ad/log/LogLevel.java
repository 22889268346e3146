/*
 * Log levels in declaration order: debug, info, warning, error, none.
 */
package ad.log;

public enum LogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
