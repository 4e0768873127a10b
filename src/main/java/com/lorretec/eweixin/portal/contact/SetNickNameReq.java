/*
 * Builds a request to memo/set.ajax that sends a contact ID as targetId and a memo name, answered
 * by SetNickNameRsp.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.messageStack.Req;

public class SetNickNameReq extends Req{

	public SetNickNameReq()
	{
		url = "memo/set.ajax";
		rspClass = SetNickNameRsp.class;
	}
	
	/**
	 * 设置id和相关的备注名
	 * @param targetID
	 * @param memo
	 */
	public void setParams(final int targetID,final String memo)
	{
		setParam("targetId", Integer.valueOf(targetID),true);
		setParam("memo", memo,true);
	}
}
