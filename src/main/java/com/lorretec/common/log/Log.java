package com.lorretec.common.log;

/**
 * 日志入口，按 LogManager 的配置写出
 */
public class Log {

    public static boolean isDebugEnabled() {
        return LogManager.getInstance().isEnabled(Level.DEBUG);
    }

    public static void debug(String tag, String message) {
        LogManager.getInstance().log(Level.DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message, Throwable t) {
        LogManager.getInstance().log(Level.DEBUG, tag, message, t);
    }

    public static void info(String tag, String message) {
        LogManager.getInstance().log(Level.INFO, tag, message, null);
    }

    public static void info(String tag, String message, Throwable t) {
        LogManager.getInstance().log(Level.INFO, tag, message, t);
    }

    public static void warn(String tag, String message) {
        LogManager.getInstance().log(Level.WARN, tag, message, null);
    }

    public static void warn(String tag, String message, Throwable t) {
        LogManager.getInstance().log(Level.WARN, tag, message, t);
    }

    public static void error(String tag, String message) {
        LogManager.getInstance().log(Level.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable t) {
        LogManager.getInstance().log(Level.ERROR, tag, message, t);
    }
}
