/*
 * Parses the JSON reply to a scan-code login request. A "retCode" of 0 fills loginName, authToken
 * and expireTime; any other code stores the "error" text in errMsg instead.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class ScanCodeRsp extends Rsp{
    public String authToken;
    public String expireTime;
    public String loginName;
    private String TAG = "ScanCodeRsp";
    @Override
    public void parse(String content) throws Exception {
        Log.error(TAG,"扫码登录响应数据已接收");
        Map<String,Object> result = JSONParser.parse(content);
        // The cast expects "retCode" to parse as an Integer.
        errorCode = (Integer)result.get("retCode");
        Log.error(TAG,"errorCode : " + errorCode);
        if(errorCode==0){
            loginName = (String)result.get("loginName");
            authToken = (String)result.get("authToken");
            expireTime = (String)result.get("expireTime");
        }else{
            errMsg = (String)result.get("error");
        }
    }

    @Override
    public void parseData(Object data) {

    }
}
