/*
 * Request for "search/message.ajax" whose reply is parsed as SearchChatMsgRsp, with count and
 * keyword added as parameters.
 */
package com.lorretec.eweixin.portal.chat.messageStack;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 搜索聊天记录
 *
 */
public class SearchChatMsgReq extends Req {

	public SearchChatMsgReq(){
		url = "search/message.ajax";
		rspClass = SearchChatMsgRsp.class;
	}
	
	public void setCount(int count){
		setParam("count", count);
	}
	public void setKeyword(String keyword){
		setParam("keyword", keyword);
	}
	
}
