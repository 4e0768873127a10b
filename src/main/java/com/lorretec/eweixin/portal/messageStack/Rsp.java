/*
 * Base for server replies: parse reads the common JSON envelope, sets errorCode and errMsg, and
 * only on code 0 passes the "data" value and the whole map to the subclass hooks.
 */
package com.lorretec.eweixin.portal.messageStack;

import com.lorretec.common.json.JSONParser;

import java.util.Map;

public abstract class Rsp {
    public int errorCode;
    public String errMsg;

    public void parse(String content) throws Exception {
        Map<String, Object> map = JSONParser.parse(content);
        //解析错误码
        if (map.containsKey("retCode")) {
            // "retCode" is preferred over "errorCode". A missing or non-Integer value throws,
            // which send reports as -9401.
            errorCode = (int) map.get("retCode");
        } else {
            errorCode = (int) map.get("errorCode");
        }

        // The "error" key is preferred over "errorMsg".
        Object msg = map.containsKey("error") ? map.get("error") : map.get("errorMsg");
        // A JSON null (JSONObject.NULL), as in a plain success reply, leaves errMsg null.
        errMsg = msg instanceof String ? (String) msg : null;

        if (errorCode == 0) {
            Object data = map.get("data");
            parseData(data);
            parseOtherParam(map);
        }
    }

    /**
     * Default does nothing; subclasses can override it to read fields outside "data".
     */
    public void parseOtherParam(Map<String, Object> rsp) {

    }

    /**
     * @param data 通用结构请求成功时的内容部分,对应于{"errorCode":0,"data":xxx, "errorMsg":null}中的"data"属性值
     */
    public abstract void parseData(Object data);
}
