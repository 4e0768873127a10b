/*
 * Reads the memo/get reply straight from the raw JSON by overriding parse, taking retCode and the
 * memo field as nickName; parseData is left empty.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetNickNameRsp extends Rsp{
	
	/**
	 * 返回码
	 */
	public int retCode = -9999;
	
	/**
     * 备注名
     */
    public String nickName;
	@Override
	public void parse(String json) throws Exception {
		Map m = JSONParser.parse(json);
		// A missing retCode makes the unboxing throw, so -9999 remains only if parse never ran or
		// failed first.
		retCode = (Integer) m.get("retCode");
		nickName = (String) m.get("memo");
	}
	@Override
	public void parseData(Object data) {
		
	}

}
