/*
 * Builds a NORMAL request to the paged collection fetch endpoint whose response is parsed as
 * GetCollectionRsp; callers set pageNo and pageSize.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 获取收藏消息，分页获取
 */
public class GetCollectionReq extends Req {
	private static final String GET_COLLECTION_URL  = "collection/get.ajax";
	
	public GetCollectionReq() {
		url = GET_COLLECTION_URL;
		msgtype  = MSG_TYPE.NORMAL;
		rspClass = GetCollectionRsp.class;
	}

	/**
	 * 设置页码和页目
	 * @param pageNo  页码
	 * @param size       页目
	 */
	public void setPageNoAndSizeParams(int pageNo ,int size){
		// Both values go as separate params, e.g. page 2 of 20 sends pageNo=2 and pageSize=20.
		setParam("pageNo", pageNo);
		setParam("pageSize", size);
	}
	/**
	 * 设置页目
	 * @param value     页目
	 */
	public void setPageSizeParams(int value) {
		setParam("pageSize", value);
	}
}
