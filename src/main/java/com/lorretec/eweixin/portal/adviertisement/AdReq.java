/*
 * Builds the request to the ad/slide.ajax endpoint, whose reply is parsed into AdRsp, with
 * timestamp and deviceType added as parameters.
 */
package com.lorretec.eweixin.portal.adviertisement;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 获取广告数据请求
 */
public class AdReq extends Req {
    public AdReq() {
        url = "ad/slide.ajax";
        rspClass = AdRsp.class;
    }

    public void setTimestamp(String timestamp){
        this.setParam("timestamp", timestamp);
    }

    public void setDeviceType(int deviceType) {
        this.setParam("deviceType", deviceType);
    }
}
