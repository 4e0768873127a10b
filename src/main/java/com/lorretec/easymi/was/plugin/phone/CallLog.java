package com.lorretec.easymi.was.plugin.phone;

/**
 * 系统通话记录中的一条
 */
public class CallLog {
    public String number;
    /** 开始时间 yyyyMMddHHmmss */
    public String time;
    /** 结束时间 yyyyMMddHHmmss */
    public String endTime;
    /** android.provider.CallLog.Calls.TYPE */
    public int type;
    /** 通话时长(秒) */
    public String duration;
}
