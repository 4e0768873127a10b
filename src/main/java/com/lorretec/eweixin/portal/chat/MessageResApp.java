package com.lorretec.eweixin.portal.chat;

import java.util.Map;

/**
 * 应用消息内容
 */
public class MessageResApp extends MessageRes {
    public String title;
    public String summary;
    public String content;
    public String appCode;
    public String linkUrl;
    public Map params;
}
