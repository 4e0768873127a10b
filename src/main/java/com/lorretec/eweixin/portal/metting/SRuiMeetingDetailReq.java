package com.lorretec.eweixin.portal.metting;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 查询会议详情
 */
public class SRuiMeetingDetailReq extends Req {
    public SRuiMeetingDetailReq() {
        url = "meeting/detail.ajax";
    }

    public void setConfId(String confId) {
        setParam("confId", confId);
    }
}
