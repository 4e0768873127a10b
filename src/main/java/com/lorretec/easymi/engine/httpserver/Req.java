package com.lorretec.easymi.engine.httpserver;

/**
 * 发往短连接服务器的请求：url接在server.httpServer之后，getData()为请求体，应答由rspClass解析
 */
public abstract class Req {
    public String url;
    public Class<? extends Rsp> rspClass;

    public abstract String getData();
}
