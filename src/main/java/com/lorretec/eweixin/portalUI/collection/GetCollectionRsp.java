/*
 * Parses the collection fetch reply: parse() reads retCode and error, then passes the data field
 * to parseData(). parseData() treats data as an array of maps and turns each map into a
 * CollectionMsg appended to mCollectionMsgList in array order. The list is never cleared here, so
 * each parse call on the same object adds to it.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

public class GetCollectionRsp extends Rsp{

	static final String TAG = "GetCollectionRsp";
	public ArrayList<CollectionMsg> mCollectionMsgList = new ArrayList<CollectionMsg>();
	@SuppressWarnings("unchecked")
	@Override
	public void parse(String content) throws Exception {
		Log.error(TAG , "待办数据返回的json串 = " + content);
		Map<String , Object> r=  JSONParser.parse(content);
		this.errorCode = (Integer)r.get("retCode");
		this.errMsg  = (String)r.get("error");
		Object obj    = r.get("data"); 
		parseData(obj);
	}

	/**
	 * 解析收藏消息列表，每一项是一个Map
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void parseData(Object data) { 
		// data must be an array; a missing data field gives null here and fails on the length
		// check.
		Object[] dataListMap = (Object[])data;
		
		for(int i=0;i<dataListMap.length;i++)
		{
			Map<String , Object> dataInfo = (Map<String , Object>)dataListMap[i];
			CollectionMsg collectionMsg = new CollectionMsg();
			
			collectionMsg.setMsgId((String)dataInfo.get("msgId"));
			collectionMsg.setId((Integer)dataInfo.get("id"));
			int type = (Integer)dataInfo.get("contentType");
			// The numeric contentType from the server is turned into the enum through
			// EContentType.valueOf(int).
			collectionMsg.setContentType(EContentType.valueOf(type));
			collectionMsg.setContent((String)dataInfo.get("content"));
			collectionMsg.setSender((Integer)dataInfo.get("sender"));
			collectionMsg.setSenderName((String)dataInfo.get("senderName"));
			collectionMsg.setSource((String)dataInfo.get("source"));
			// Going through String.valueOf lets lastUpdate parse the same whether the JSON parser
			// returned an Integer or a Long.
			collectionMsg.setLastUpdate(Long.parseLong(String.valueOf(dataInfo.get("lastUpdate"))));
			
			mCollectionMsgList.add(collectionMsg);
		}
		
	}

	
	
}
