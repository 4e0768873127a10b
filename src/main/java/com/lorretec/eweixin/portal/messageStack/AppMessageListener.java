package com.lorretec.eweixin.portal.messageStack;

import KK.AppMessage;

/**
 * 应用推送消息监听器，按应用编码注册到 MessageStack
 */
public interface AppMessageListener {
    void onAppMessage(int appID, AppMessage msg);
}
