package com.lorretec.eweixin.portal.chat;

/**
 * 自定义表情消息资源
 */
public class MessageResEmoticon extends MessageRes {
    public int emoticonType;
    public String identify;
    public long timestamp;
    public int width;
    public int height;
}
