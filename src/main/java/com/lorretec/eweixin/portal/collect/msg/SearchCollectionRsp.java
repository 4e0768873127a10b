/*
 * Turns the decoded data of a collection search reply, an array of maps, into CollectionMsg
 * objects, one per map in array order, and publishes the finished list in collectionList.
 */
package com.lorretec.eweixin.portal.collect.msg;

import KK.EContentType;

import com.lorretec.eweixin.portal.messageStack.Rsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCollectionRsp extends Rsp{

	public List<CollectionMsg> collectionList;
	
	@Override
	public void parseData(Object data)
	{
		List<CollectionMsg> resultList = new ArrayList<CollectionMsg>();
		Object[] dataList = (Object[]) data;
		for (Object obj : dataList) {
			@SuppressWarnings("unchecked")
			Map<String, Object> m = (Map<String, Object>) obj;
			CollectionMsg vo = new CollectionMsg();
			vo.setId((Integer)m.get("id"));
			vo.setMsgId((String) m.get("msgId"));
			vo.setContent((String) m.get("content"));
			vo.setSender((Integer) m.get("sender"));
			vo.setSenderName((String) m.get("senderName"));
			vo.setSource((String) m.get("source"));
			// Unboxing to int throws NullPointerException if contentType is missing, which aborts
			// the whole parse.
			int type = (Integer) m.get("contentType");
			vo.setContentType(EContentType.valueOf(type));
			vo.setLastUpdate((Integer)m.get("lastUpdate"));
			resultList.add(vo);
			
		}
		// Assigned only after the loop, so a cast or unboxing failure midway leaves the previous
		// list in place.
		collectionList = resultList;
	}

}
