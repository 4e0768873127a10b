package com.lorretec.eweixin.portal.chat;

/**
 * 消息阅读回执（一个接收人）
 */
public class MessageReportInfo {
    public int serverMsgId;
    public int userId;
    public String userName;
    public String userNameEN;
    public String userNameTC;
    public int deptId;
    public boolean mobileReport;
    public boolean pcReport;
    public boolean readFlag;
    public String firstLetter;
}
