package com.lorretec.easymi.portal.todo;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

import org.json.JSONObject;

public class ToDoNumRsp extends Rsp {
	static final String TODO_TAG = "todoMoudle";
	public int todo;
	public int toread;

	public ToDoNumRsp() {
	}

	@Override
	public void parse(String content) throws Exception {
		Log.error(TODO_TAG, "角标返回的json串 = " + content);
		Map<String, Object> r = JSONParser.parse(content);
		this.errorCode = (Integer) r.get("retCode");
		this.errMsg = (String) r.get("error");

		if (errorCode != 0)
			return;// error
		todo = ((Integer) r.get("todo")).intValue();
		// toread stays 0 when the server sends JSON null for it.
		if(r.get("toread") != JSONObject.NULL) {
			toread = ((Integer) r.get("toread")).intValue();
		}
	}

	@Override
	public void parseData(Object data) {
		
	}

}
