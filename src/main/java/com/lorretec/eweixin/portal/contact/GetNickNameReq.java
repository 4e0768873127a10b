/*
 * Builds a request to memo/get.ajax that sends one contact ID as targetId and is answered by
 * GetNickNameRsp.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNickNameReq extends Req{
	public GetNickNameReq()
	{
		url = "memo/get.ajax";
		rspClass = GetNickNameRsp.class;
	}
	
	/**
	 * 设置联系人id
	 * @param targetID
	 */
	public void setTargetId(final int targetID)
	{
		setParam("targetId", Integer.valueOf(targetID));
	}
}
