package com.lorretec.eweixin.portal.email;

/**
 * 邮件附件
 */
public class Attachment {
    public String name;
    public String url;
    /** 本地文件路径或服务器地址中的文件名 */
    public String filename;
    public long size;
    public String mimeType;
    public boolean transfered;
}
