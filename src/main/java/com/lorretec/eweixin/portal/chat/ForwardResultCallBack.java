package com.lorretec.eweixin.portal.chat;

/**
 * 转发结果回调：0 成功，负数为失败原因
 */
public interface ForwardResultCallBack {
    void onForwardResult(int retCode, String msg);
}
