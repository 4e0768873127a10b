/*
 * Builds a NORMAL request to the collection delete endpoint whose response is parsed as
 * DeleteCollectionRsp.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

public class DeleteCollectionReq extends Req {
	private static final String DELETE_COLLECTION_URL  = "collection/delete.ajax";
	
	public DeleteCollectionReq() {
		url = DELETE_COLLECTION_URL;
		msgtype  = MSG_TYPE.NORMAL;
		rspClass = DeleteCollectionRsp.class;
	}

	/**
	 * @param value  要删除的收藏ID
	 */
	public void setIdsParams(int[] value) {
		// The int ids are boxed into an Object array for setParam, e.g. {7, 9} becomes [7, 9]
		// under the ids key.
		Object[] objList = new Object[value.length];
		for (int i = 0; i < value.length; i++) {
			objList[i] = value[i];
		}
		setParam("ids", objList);
	}
}
