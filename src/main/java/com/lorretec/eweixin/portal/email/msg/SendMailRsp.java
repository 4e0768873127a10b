/*
 * Handles the send-mail reply by ignoring the data payload and keeping the raw response's "error"
 * entry as sendUUID.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class SendMailRsp extends Rsp {
    public String sendUUID;
    
    @Override
    public void parseData(Object data) {
       
    }

    @Override
    public void parseOtherParam(Map<String, Object> rsp) {
        sendUUID = (String) rsp.get("error");
    }

}
