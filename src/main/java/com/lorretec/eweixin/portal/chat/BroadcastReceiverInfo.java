package com.lorretec.eweixin.portal.chat;

import KK.EGroupMemberType;

/**
 * 广播消息的接收方（人或部门）
 */
public class BroadcastReceiverInfo {
    public int msgId;
    public int receiverId;
    public String receiverName;
    public int deptId;
    public EGroupMemberType receiverType;
    public String firstLetter;
}
