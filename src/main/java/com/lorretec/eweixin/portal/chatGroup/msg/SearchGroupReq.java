/*
 * Builds the request for the "search/group.ajax" endpoint, whose reply is parsed as
 * SearchGroupRsp; the setters add the count, keyword and type parameters.
 */
package com.lorretec.eweixin.portal.chatGroup.msg;

import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 搜索讨论组
 *
 */
public class SearchGroupReq extends Req {

    public SearchGroupReq(){
        url = "search/group.ajax";
        rspClass = SearchGroupRsp.class;
    }

    /**
     * 设置讨论组群组数量
     * @param count
     */
    public void setCount(int count){
        setParam("count", count);
    }

    /**
     * 设置关键字
     * @param keyword
     */
    public void setKeyword(String keyword){
        setParam("keyword", keyword);
    }

    /**
     * 设置搜索的类型
     * @param groupType
     */
    public void setGroupType(ChatGroup.ChatGroupType groupType){
        // GROUP is sent as "G"; any other type, including null, is sent as "D".
        setParam("type", groupType == ChatGroup.ChatGroupType.GROUP ? "G":"D");
    }

}
