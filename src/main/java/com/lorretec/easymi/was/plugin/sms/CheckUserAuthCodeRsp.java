/*
 * Parses the JSON reply to an auth-code check: retCode goes into the inherited errorCode, and only
 * when it is 0 is the userIDList array converted into int IDs.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class CheckUserAuthCodeRsp extends Rsp {
    static final String TAG = "GetSmsCheckNumRsp";
    public  int[] userIDList;

	@Override
	public void parse(String data) throws Exception {
		Log.error(TAG, "待办数据返回的json串 = "+ data);
    	Map<String, Object> r = JSONParser.parse(data);

    	errorCode = (Integer)r.get("retCode");
    	if(errorCode==0){
			Object[] object = (Object[])r.get("userIDList");
			userIDList = new int[object.length];
			for(int i=0;i<object.length;i++) {
				// Each element goes through String.valueOf and then parseInt, so both numeric and
				// numeric-string entries become ints.
				userIDList[i] = Integer.parseInt(String.valueOf(object[i]) );
			}
		}
	}
	@Override
	public void parseData(Object data) {
		
	}

}
