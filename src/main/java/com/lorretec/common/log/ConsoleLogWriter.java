/*
 * Logs to the Android console through a single eagerly created instance, which LogWriterBuilder
 * hands out for the "console" type.
 */
package com.lorretec.common.log;

/**
 * 将日志记录到控制台
 */

public class ConsoleLogWriter implements LogWriter {

    private static ConsoleLogWriter instance = new ConsoleLogWriter();

    private ConsoleLogWriter() {

    }

    static ConsoleLogWriter getInstance() {
        return instance;
    }

    @Override
    public void writeLog(Level level, String tag, String message) {
        // levelValue 1, 2, 4 and 8 map to debug, info, warn and error. Any other value is silently
        // dropped. release has nothing to free.
        switch (level.levelValue) {
            case 1:
                android.util.Log.d(tag, message);
                break;
            case 2:
                android.util.Log.i(tag, message);
                break;
            case 4:
                android.util.Log.w(tag, message);
                break;
            case 8:
                android.util.Log.e(tag, message);
                break;
        }
    }

    @Override
    public void release() {
    }

}
