/*
 * Builds the pre-login request asking the server to send an SMS auth code to the number set as the
 * phone parameter.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetSmsCheckNumReq extends Req {
	private static final String URL="sms/sendUserAuthSms.ajax";

	public GetSmsCheckNumReq() {
		url = URL;
		msgtype = MSG_TYPE.BEFORELOGIN;
		rspClass = GetSmsCheckNumRsp.class;
	}
	/**
	 * 设置电话号码
	 * 
	 * @param phoneNum
	 */
	public void setPhoneNumStr(String phoneNum) {
		this.setParam("phone", phoneNum);
	}

}
