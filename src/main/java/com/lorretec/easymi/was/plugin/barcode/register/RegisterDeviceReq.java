/*
 * Builds the pre-login request that posts a scanned QR string as parameter QRCodeStr to the QR
 * parsing endpoint, answered by RegisterDeviceRsp.
 */
package com.lorretec.easymi.was.plugin.barcode.register;

import com.lorretec.eweixin.portal.messageStack.Req;

public class RegisterDeviceReq  extends Req {
	
	private static final String QR_URL = "QRCode/parseQRCodeData.ajax";
	
	public RegisterDeviceReq() {
		this.url = QR_URL;
		this.msgtype = MSG_TYPE.BEFORELOGIN;
		this.rspClass = RegisterDeviceRsp.class;
	}
	
	public void setQRCodeStr(String QRCodeStr) {
		setParam("QRCodeStr", QRCodeStr);
	}


}
