package com.lorretec.eweixin.portal.metting;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.HashMap;
import java.util.Map;

public class SRuiLoginRsq extends Rsp {
    public Map<String, Object> loginMsgMap = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    @Override
    public void parseData(Object data) {
        loginMsgMap = (Map<String, Object>) data;
    }
}
