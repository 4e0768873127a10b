/*
 * Serializable result of a message search: one session with its server ID, type and name, plus its
 * matched messages as nested ChatSessionSearchMsgVO entries.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import KK.EMessageSessionType;

import java.io.Serializable;
import java.util.List;

/**
 * 定义会话搜索封装对象
 * @see ChatSession 会话对象定义
 */
public class ChatSessionSearchVO implements Serializable {
    public int serverSessionID;
    public int typeID;
    public EMessageSessionType sessionType;
    /**P2P会话为用户名,群会话为群名*/
    public String typeName;
    /**搜索到的消息列表*/
    public List<ChatSessionSearchMsgVO> msgList;

    /**
     * One matched message; msgIndex is a float, like ChatSessionMessage.msgIndex.
     */
    public static class ChatSessionSearchMsgVO implements Serializable{
        public int msgID;
        /**消息索引*/
        public float msgIndex;
        public int msgSender;
        public String msgSenderName;
        public long msgSendTime;
        public EContentType msgType;
        public String msgContent;
    }
}
