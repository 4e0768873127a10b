/*
 * Holds one outside request: an action kind, which starts as SHARE_URL, and a free-form map of
 * named parameters.
 */
package com.lorretec.eweixin.portal.external;

import java.util.Map;

/**
 * 外部调用实体
 *
 */
public class CallingAction {

    public enum ACTION_TYPE{
        SHARE_URL,
        SHARE_PIC
    }

    public ACTION_TYPE cmdType;

    public Map<String,Object> params;

    public CallingAction() {
        cmdType = ACTION_TYPE.SHARE_URL;
    }
}
