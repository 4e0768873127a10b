package com.lorretec.eweixin.portal.chat;

/**
 * 广播消息阅读情况（一个接收人）
 */
public class BroadcastReportInfo {
    public int msgId;
    public int userId;
    public String userName;
    public int deptId;
    public int mobileReport;
    public int pcReport;
    public String firstLetter;
}
