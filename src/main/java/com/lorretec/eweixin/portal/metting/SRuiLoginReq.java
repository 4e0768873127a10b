package com.lorretec.eweixin.portal.metting;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 视频会议登录：应答带入会所需的 sUserId、serverUrl、appId、secret、token、pwd
 */
public class SRuiLoginReq extends Req {
    public SRuiLoginReq() {
        url = "meeting/login.ajax";
        rspClass = SRuiLoginRsq.class;
    }

    public void setConfId(String confId) {
        setParam("confId", confId);
    }

    public void setUserId(int userId) {
        setParam("userId", userId);
    }
}
