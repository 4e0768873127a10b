package com.lorretec.eweixin.portal.chat;

import java.io.Serializable;

/**
 * 文件消息资源
 */
public class MessageResFile extends MessageRes implements Serializable {
    public String uri;
    public String filename;
    public long size;
    public String filepath;
    public String mimetype;
}
