/*
 * Builds the mail gateway request that sends a new message, and names SendMailRsp as the parser of
 * the reply. Each setter stores one parameter through setParam, in any order. Recipients are
 * joined with ';' and attachments are sent as name/url maps. Unlike the reply and forward
 * requests, both null and empty arrays are skipped, so an empty address list never reaches the
 * gateway as "".
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Attachment;

import java.util.HashMap;

public class SendMailReq extends MailModuleReq {

    public SendMailReq() {
        url = "/email_getaway/sendEmail";
        rspClass = SendMailRsp.class;
    }


    public void setFromAddress(String fromAddress) {
        setParam("fromAddress", fromAddress);
    }

    /**
     * Example: {"a@x"} gives "a@x" and {"a@x","b@y"} gives "a@x;b@y"; the callers below only pass
     * arrays with at least one entry.
     */
    private String convert2String(String[] address) {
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

    public void setToAddress(String[] toAddress) {
        // A zero-length array is treated like null and leaves "toAddress" unset; the CC and BCC
        // setters follow the same rule.
        if (toAddress != null && toAddress.length > 0) {
            setParam("toAddress", convert2String(toAddress));
        }

    }

    public void setCCAddress(String[] ccAddress) {
        if (ccAddress != null && ccAddress.length > 0) {
            setParam("ccAddress", convert2String(ccAddress));
        }
    }

    public void setBCCAddress(String[] bccAddress) {
        if (bccAddress != null && bccAddress.length > 0) {
            setParam("bccAddress", convert2String(bccAddress));
        }
    }

    public void setSubject(String subject) {
        // Subject and content alone are stored with the extra true argument.
        setParam("subject", subject, true);
    }

    public void setContent(String content) {
        setParam("content", content, true);
    }

    public void setAttachFiles(Attachment[] attachFiles) {
        // Each map carries only an attachment's name and url, in array order.
        if (attachFiles != null && attachFiles.length > 0) {
            Object[] param = new Object[attachFiles.length];
            for (int i = 0; i < attachFiles.length; i++) {
                HashMap<String, String> atta = new HashMap<String, String>();
                atta.put("name", attachFiles[i].name);
                atta.put("url", attachFiles[i].url);
                param[i] = atta;
            }
            setParam("attachFiles", param);
        }
    }
}
