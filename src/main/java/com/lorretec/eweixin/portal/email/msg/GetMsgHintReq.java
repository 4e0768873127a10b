/*
 * Queries alert settings from the user management endpoint; type reuses SetMsgHintReq.Type and is
 * sent by its constant name, such as "GROUPCHAT".
 */
package com.lorretec.eweixin.portal.email.msg;

public class GetMsgHintReq extends MailModuleReq{

    public GetMsgHintReq() {
        url = "/userMgr/getAlertMsgFlag";
        rspClass = GetMsgHintRsp.class;
    }
    
    public void setType(SetMsgHintReq.Type type){
        setParam("type", type.name());
    }
    
    public void setKey(String key){
        setParam("key",key);
    }

}
