package com.lorretec.eweixin.portal.contact.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 搜索人员
 */
public class SearchPersonReq extends Req {

    public SearchPersonReq() {
        url = "search/person.ajax";
        rspClass = SearchPersonRsp.class;
    }

    public void setKeyword(String keyword) {
        setParam("keyword", keyword, true);
    }

    public void setCount(int count) {
        setParam("count", count);
    }
}
