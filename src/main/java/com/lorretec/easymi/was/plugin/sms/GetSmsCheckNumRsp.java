/*
 * Parses the reply to an SMS code send request, setting errorCode from retCode and, only when
 * retCode is 0, marking the send successful and storing the returned checkCode.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetSmsCheckNumRsp extends Rsp {
    static final String TAG = "GetSmsCheckNumRsp";
	
	public  boolean isSendCheckNum = false;
	public  String checkNum = "";
	@Override
	public void parse(String data) throws Exception {
		Log.error(TAG, "待办数据返回的json串 = "+ data);
    	Map<String, Object> r = JSONParser.parse(data);
    	
    	errorCode = (Integer)r.get("retCode");
    	if(errorCode==0){
    		isSendCheckNum = true;
    		// On a nonzero retCode checkNum keeps its earlier value, which is empty for a new
    		// instance.
    		checkNum = (String)r.get("checkCode");
    	}
    	else {
			isSendCheckNum = false;
		}
	}
	@Override
	public void parseData(Object data) {
		
	}

}
