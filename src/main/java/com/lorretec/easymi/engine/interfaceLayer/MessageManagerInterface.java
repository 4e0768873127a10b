package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.Map;

/**
 * 应用消息接口
 */
public interface MessageManagerInterface {

    /**
     * 向服务端发送应用消息
     */
    SendMessageResp sendMessage(String url, byte[] message, String method, String appID, Map<String, String> cookie);

    SendMessageResp sendMessage(String url, byte[] message, String appID, Req.MSG_TYPE type, Map<String, String> cookie);
}
