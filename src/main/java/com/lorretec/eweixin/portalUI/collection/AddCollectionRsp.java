/*
 * Reads the reply to the save request: parse stores the JSON retCode as errorCode and the error
 * text as errMsg, while parseData ignores its input.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class AddCollectionRsp extends Rsp {

    static final String TAG = "AddCollectionRsp";

    @Override
    public void parse(String content) throws Exception {
        Log.error(TAG, "数据返回的json串 = " + content);
        Map<String, Object> resultM = JSONParser.parse(content);

        // A retCode that is not parsed as an Integer makes this cast throw out of parse.
        errorCode = (Integer) resultM.get("retCode");
        errMsg = (String) resultM.get("error");
    }

    @Override
    public void parseData(Object obj) {
    }
}
