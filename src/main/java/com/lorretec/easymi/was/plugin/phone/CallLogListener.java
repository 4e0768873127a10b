package com.lorretec.easymi.was.plugin.phone;

/**
 * 通话结束后收到最新的通话记录(没有记录时为null)
 */
public interface CallLogListener {
    void onReceiveCallLog(CallLog log);
}
