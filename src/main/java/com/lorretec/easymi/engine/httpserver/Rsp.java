package com.lorretec.easymi.engine.httpserver;

import java.util.Map;

/**
 * 短连接服务器的应答。通信失败时errorCode为-3，errMsg为原因
 */
public abstract class Rsp {
    public int errorCode;
    public String errMsg;

    /**
     * 解析服务器返回的JSON对象
     */
    public abstract void setResult(Map<String, Object> result);
}
