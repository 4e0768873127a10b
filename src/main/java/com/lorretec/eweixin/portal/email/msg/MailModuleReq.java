package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 邮件网关模块的请求，发往邮件应用（EmailModule.APPCode）
 */
public abstract class MailModuleReq extends Req {
    public MailModuleReq() {
        appCode = "KK_InnerApp_Mail";
    }
}
