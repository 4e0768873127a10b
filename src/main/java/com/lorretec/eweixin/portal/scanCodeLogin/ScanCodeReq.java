/*
 * Request for the reqUserAuthToken endpoint, sent before login, carrying the device ID, device
 * name and scanned code as parameters.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ScanCodeReq extends Req{
    public ScanCodeReq(){
        url = "ekp_wrapper/reqUserAuthToken.ajax";
        rspClass = ScanCodeRsp.class;
        msgtype = MSG_TYPE.BEFORELOGIN;
    }

    public void setDeviceID(int deviceID) {
        super.setParam("deviceID", deviceID);
    }

    public void setDeviceName(String deviceName) {
        super.setParam("deviceName", deviceName);
    }

    public void setCodeinfo(String codeinfo) {
        // The scanned code is sent under the parameter name "code".
        super.setParam("code", codeinfo);
    }

}
