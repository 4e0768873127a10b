package com.lorretec.eweixin.portal.email;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件
 */
public class Email {
    public enum Status {
        UNREAD, READ
    }

    public String uid;
    public String from;
    public int priority;
    public String subject;
    public String summary;
    public String sendTime;
    public String contentUrl;
    public Status status = Status.UNREAD;
    public int important;
    public int attachmentCount;
    private List<String> recList = new ArrayList<String>();
    private List<String> ccList = new ArrayList<String>();
    private List<Attachment> attachmentList = new ArrayList<Attachment>();

    public List<String> getRecList() { return recList; }
    public void setRecList(List<String> recList) { this.recList = recList; }
    public List<String> getCCList() { return ccList; }
    public void setCCList(List<String> ccList) { this.ccList = ccList; }
    public List<Attachment> getAttachmentList() { return attachmentList; }
    public void setAttachmentList(List<Attachment> attachmentList) { this.attachmentList = attachmentList; }
}
