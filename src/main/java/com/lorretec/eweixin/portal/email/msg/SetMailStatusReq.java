/*
 * Sets one message's read flag on the mail gateway, addressed by its UID and mailbox address, and
 * names SetMailStatusRsp as the class that parses the reply.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Email;

public class SetMailStatusReq extends MailModuleReq {
    public SetMailStatusReq() {
        url = "/email_getaway/flagEmail";
        rspClass = SetMailStatusRsp.class;
    }
    
    
    public void setMailUID(String uid){
        setParam("messageUID", uid);
    }
    
    public void setEmailAddress(String addr){
        setParam("emailAddress", addr);
    }
    
    /**
     * 设置邮件状态
     * @param status READ 发送 1（已读），其它发送 0（未读）
     */
    public void setStatus(Email.Status status){
        // The comparison is by reference on the enum constant, so a null status is also sent as
        // "0".
        setParam("status", status==Email.Status.READ?"1":"0");
    }
}
