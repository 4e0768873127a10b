package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

/**
 * A favourite (collected message): the server's record id, the id of the message it came from,
 * its content and sender, where it came from, the server urls of its resources and, once read
 * from the database, its parsed content (a MessageRes or a list of MessageResPTMsg).
 */
public class CollectionMsg {
    private int id;
    private String msgId;
    private EContentType contentType;
    private String content;
    private int sender;
    private String senderName;
    private String source;
    private long lastUpdate;
    private Object[] resources = new Object[0];
    private Object contentObjList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public EContentType getContentType() { return contentType; }
    public void setContentType(EContentType contentType) { this.contentType = contentType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSender() { return sender; }
    public void setSender(int sender) { this.sender = sender; }
    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public long getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
    public Object[] getResources() { return resources; }
    public void setResources(Object[] resources) { this.resources = resources; }
    public Object getContentObjList() { return contentObjList; }
    public void setContentObjList(Object contentObjList) { this.contentObjList = contentObjList; }
}
