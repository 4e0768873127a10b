/*
 * Builds a request to the search/collection.ajax endpoint that carries a result count and a
 * keyword as parameters and is answered by SearchCollectionRsp.
 */
package com.lorretec.eweixin.portal.collect.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class SearchCollectionReq extends Req{

	public SearchCollectionReq(){
		url = "search/collection.ajax";
		rspClass = SearchCollectionRsp.class;
	}
	
	public void setCount(final int count){
		setParam("count", Integer.valueOf(count));
	}
	
	public void setKeyword(final String keyword){
		setParam("keyword", keyword);
	}
}
