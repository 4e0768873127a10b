package com.lorretec.common.log;

/**
 * 日志写入器
 */
public interface LogWriter {

    void writeLog(Level level, String tag, String message);

    void release();
}
