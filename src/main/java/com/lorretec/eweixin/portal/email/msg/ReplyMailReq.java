/*
 * Builds the mail gateway request that replies to a message identified by its UID, and names
 * ReplyMailRsp as the parser of the reply. Setters store named parameters through setParam in any
 * order. Recipient arrays are joined into one semicolon-separated string, and attachments are sent
 * as a list of name/url maps. Passing null for any array leaves that parameter out.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Attachment;

import java.util.HashMap;

public class ReplyMailReq extends MailModuleReq {
    public ReplyMailReq() {
        url = "/email_getaway/replyEmail";
        rspClass = ReplyMailRsp.class;
    }
    
    public void setReplyMailUID(String uid){
        setParam("messageUID", uid);
    }
    
    public void setFromAddress(String fromAddress){
        setParam("fromAddress", fromAddress);
    }
    
    /**
     * Example: {"a@x","b@y","c@z"} becomes "a@x;b@y;c@z"; an empty array yields "", which the
     * callers below still send.
     */
    private String convert2String(String[] address){
        StringBuffer addressStr = new StringBuffer();
        boolean isFirst = true;
        for (String addr : address) {
            if (!isFirst) {
                addressStr.append(';'); // ;分割
            }
            addressStr.append(addr);
            isFirst = false;
        }
        return addressStr.toString();
    }
    
    public void setToAddress(String[] toAddress){
        if (toAddress != null) {
            setParam("toAddress", convert2String(toAddress));
        }
    }

    public void setCCAddress(String[] ccAddress) {
        if (ccAddress != null) {
            setParam("ccAddress", convert2String(ccAddress));
        }
    }

    public void setBCCAddress(String[] bccAddress) {
        if (bccAddress != null) {
            setParam("bccAddress", convert2String(bccAddress));
        }
    }

    public void setSubject(String subject){
        // Subject and content are the only parameters set with the extra true flag.
        setParam("subject", subject, true);
    }
    
    public void setContent(String content){
        setParam("content", content, true);
    }
    
    public void setAttachFiles(Attachment[] attachFiles){
        if(attachFiles!=null){
            // Attachments keep their order, and each one contributes only its name and url.
            Object[] param = new Object[attachFiles.length];
            for(int i=0; i<attachFiles.length;i++){
                HashMap<String,String> atta = new HashMap<String, String>();
                atta.put("name", attachFiles[i].name);
                atta.put("url", attachFiles[i].url);
                param[i] = atta;
            }
            setParam("attachFiles", param);
        }
    }
}
