package com.lorretec.eweixin.portal.chat;

/**
 * 图文/回复消息中的一段：type 0 文本，1 图片（res），2 @或回复成员
 */
public class MessageResPTMsg {
    public int type;
    public String content = "";
    public MessageRes res;
}
