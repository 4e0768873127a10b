package com.lorretec.easymi.portal.todo;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ToDoListRsp extends Rsp {
	static final String TODO_TAG = "todoMoudle";

	public ArrayList<ToDoListInfo> list;

	@Override
	public void parse(String content) throws Exception {
		Log.error(TODO_TAG, "待办数据返回的json串 = " + content);
		Map<String, Object> r = JSONParser.parse(content);
		this.errorCode = (Integer) r.get("retCode");
		this.errMsg = (String) r.get("error");

		// With a nonzero retCode, list is not built, so callers must check errorCode before
		// reading getToDoListData.
		if (errorCode != 0)
			return;// error

		Object data = r.get("data");
		parseData(data);
	}

	@Override
	public void parseData(Object data) {
		list = new ArrayList<ToDoListInfo>();

		// data is expected as an array of maps, one per entry; an empty array yields an empty
		// list.
		Object[] todoList = (Object[]) data;
		for (int i = 0; i < todoList.length; i++) {
				ToDoListInfo todoListInfo = new ToDoListInfo();
				Map<String, Object> todoListMap = (Map<String, Object>) todoList[i];

				// Optional fields are copied only when they are not JSONObject.NULL, so a JSON
				// null keeps the defaults: level "3", isLock false, other strings null.
				if(todoListMap.get("createTime") != JSONObject.NULL) {
					todoListInfo.createTime = (String) todoListMap.get("createTime");
				}
				if(todoListMap.get("creater") != JSONObject.NULL) {
					todoListInfo.creater = (String) todoListMap.get("creater");
				}
				if(todoListMap.get("model") != JSONObject.NULL) {
					todoListInfo.model = (String) todoListMap.get("model");
				}
				if(todoListMap.get("isLock") != JSONObject.NULL) {
					todoListInfo.isLock = (Boolean) todoListMap.get("isLock");
				}
				if(todoListMap.get("level") != JSONObject.NULL) {
					todoListInfo.level = (String) todoListMap.get("level");
				}
				todoListInfo.id = (String) todoListMap.get("id");
				todoListInfo.subject = (String) todoListMap.get("subject");
				todoListInfo.url = (String) todoListMap.get("url");

				list.add(todoListInfo);
		}
	}

	public ArrayList<ToDoListInfo> getToDoListData() {
		return list;
	}

}
