/*
 * Reads only retCode from the raw JSON of the memo/set reply by overriding parse; parseData is
 * empty, and -9999 remains if parse never runs.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class SetNickNameRsp extends Rsp{
	public int retCode = -9999;
	
	@Override
	public void parse(String json) throws Exception {
		Map m = JSONParser.parse(json);
		retCode = (Integer) m.get("retCode");
	}
	
	@Override
	public void parseData(Object data) {
	}

}
