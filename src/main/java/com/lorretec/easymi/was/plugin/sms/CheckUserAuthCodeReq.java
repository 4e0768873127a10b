/*
 * Builds the pre-login request that checks a phone number and SMS auth code, storing them as the
 * phone and authCode parameters and naming CheckUserAuthCodeRsp as the response class.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CheckUserAuthCodeReq extends Req{
	private static final String URL="sms/checkUserAuthCode.ajax";

	public CheckUserAuthCodeReq() {
		url = URL;
		msgtype = MSG_TYPE.BEFORELOGIN;
		rspClass = CheckUserAuthCodeRsp.class;
	}
	/**
	 * 设置电话号码
	 * 
	 * @param phoneNum
	 */
	public void setPhoneNumStr(String phoneNum) {
		this.setParam("phone", phoneNum);
	}
	/**
	 * 设置验证码
	 * 
	 * @param userAuthCode
	 */
	public void setAuthCodeStr(String userAuthCode) {
		this.setParam("authCode", userAuthCode);
	}

}
