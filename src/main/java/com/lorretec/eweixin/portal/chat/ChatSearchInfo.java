package com.lorretec.eweixin.portal.chat;

/**
 * 聊天记录检索历史
 */
public class ChatSearchInfo {
    public int sessionId;
    public String searchKey;
    public long searchTime;
}
