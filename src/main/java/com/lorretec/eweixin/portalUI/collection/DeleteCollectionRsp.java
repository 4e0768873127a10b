/*
 * Reads retCode into errorCode and error into errMsg from the delete endpoint's JSON reply; it
 * expects no data payload and parses none.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class  DeleteCollectionRsp extends Rsp{

	static final String TAG = "DeleteCollectionRsp";
	@Override
	public void parse(String content) throws Exception {
		Log.error(TAG , "待办数据返回的json串 = " + content);
		// A missing retCode gives null, and the adapter's delete thread reads errorCode from this
		// response.
		Map<String , Object> r=  JSONParser.parse(content);
		this.errorCode = (Integer)r.get("retCode");
		this.errMsg  = (String)r.get("error");
	}

	@Override
	public void parseData(Object data) {
	}


	
	
}
