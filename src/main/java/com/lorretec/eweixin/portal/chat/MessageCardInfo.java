package com.lorretec.eweixin.portal.chat;

/**
 * 链接卡片消息内容
 */
public class MessageCardInfo {
    public String title;
    public String summary;
    public String linkUrl;
    public String picUrl;
    public String savePath;
    public long dataSize;
}
