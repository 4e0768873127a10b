/*
 * Parses the QR parsing reply. retCode and error fill the shared error fields, and only on code 0
 * is the data string read as userID.
 */
package com.lorretec.easymi.was.plugin.barcode.register;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class RegisterDeviceRsp extends Rsp {
	
	static final String TAG = "RegisterDeviceRsp";
	
	/**
	 * Stays 0 unless parse sees retCode 0.
	 */
	public int userID = 0;
	@Override
	public void parse(String rspString) throws Exception {
		Log.error(TAG, "待办数据返回的json串 = " + rspString);
		Map<String, Object> r = JSONParser.parse(rspString);
		this.errorCode = (Integer) r.get("retCode");
		this.errMsg = (String) r.get("error");
		
		if(errorCode == 0) {
			userID = Integer.valueOf((String) r.get("data"));
		}
	}

	@Override
	public void parseData(Object dataObj) {
	}

}
