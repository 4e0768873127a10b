package com.lorretec.eweixin.portal.email.msg;

/**
 * 获取邮件配置（保留天数）
 */
public class GetEmailConfigReq extends MailModuleReq {
    public GetEmailConfigReq() {
        url = "/email_getaway/getEmailConfig";
        rspClass = GetEmailConfigRsp.class;
    }
}
