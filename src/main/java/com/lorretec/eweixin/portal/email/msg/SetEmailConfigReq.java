package com.lorretec.eweixin.portal.email.msg;

/**
 * 设置邮件配置（保留天数）
 */
public class SetEmailConfigReq extends MailModuleReq {
    public SetEmailConfigReq() {
        url = "/email_getaway/setEmailConfig";
        rspClass = SetEmailConfigRsp.class;
    }
}
