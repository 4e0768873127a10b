/*
 * Requests one message by UID and mailbox address, and names GetMailRsp as the class that parses
 * the gateway's reply.
 */
package com.lorretec.eweixin.portal.email.msg;

public class GetMailReq extends MailModuleReq {
    public GetMailReq() {
        url = "/email_getaway/getEmail";
        rspClass = GetMailRsp.class;
    }
    
    public void setMailUID(String uid){
        setParam("messageUID", uid);
    }
    
    public void setMailAddress(String addr){
        setParam("emailAddress", addr);
    }
}
