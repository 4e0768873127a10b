package com.lorretec.eweixin.portal.chat;

/**
 * 公众号图文消息中的一篇
 */
public class MessageResPublicSrvMsg {
    public String localSessionId;
    public int localMsgid;
    public String title;
    public String picUrl;
    public String url;
    public String content;
    public String time;
    public MessageRes res;
}
