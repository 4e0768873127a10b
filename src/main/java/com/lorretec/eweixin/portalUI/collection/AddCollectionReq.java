/*
 * Builds the request that saves a collected message. The constructor fixes the endpoint path, the
 * message type and the response class. setCollectionParams then copies each field of a
 * CollectionMsg into request parameters, passing the free-text fields through fitJson first.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 收藏消息-添加收藏请求
 *
 */
public class AddCollectionReq extends Req {
    private static final String ADD_COLLECTION_URL = "collection/save2.ajax";

    public AddCollectionReq() {
        url = ADD_COLLECTION_URL;
        msgtype = MSG_TYPE.NORMAL;
        rspClass = AddCollectionRsp.class; //设置回调类
    }

    /**
     * 设置发送消息内容
     */
    public void setParams(String key, String value) {
        setParam(key, value);
    }
    public void setArrParams(String key, String[] value) {
        setParam(key, value);
    }


    public void setCollectionParams(CollectionMsg collectionMsg) {
        setParam("msgId", fitJson(collectionMsg.getMsgId()));
        // The content type is sent as the enum's ordinal, so reordering the enum constants changes
        // the number the server receives.
        setParam("contentType", collectionMsg.getContentType().ordinal());
        setParam("content", fitJson(collectionMsg.getContent()));

        setParam("sender", collectionMsg.getSender());
        setParam("senderName", fitJson(collectionMsg.getSenderName()));
        setParam("resources", collectionMsg.getResources());
        //来源
        setParam("source", fitJson(collectionMsg.getSource()));
    }
    /**
     * Backslashes are escaped first so that the backslashes added for quotes, apostrophes and line
     * breaks are not doubled again; for example a"b becomes a\"b and a\b becomes a\\b. A null
     * argument throws NullPointerException.
     */
    private String fitJson(String content){
        return  content.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
    }
}
