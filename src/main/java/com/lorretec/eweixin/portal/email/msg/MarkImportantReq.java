package com.lorretec.eweixin.portal.email.msg;

/**
 * 标记/取消标记重要邮件
 */
public class MarkImportantReq extends MailModuleReq {
    public MarkImportantReq() {
        url = "/email_getaway/markImportant";
        rspClass = MarkImportantRsp.class;
    }
}
