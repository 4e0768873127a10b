package com.lorretec.easymi.was.webruntime;

/**
 * SSL证书错误时，由容器询问用户是否信任该站点后回调
 */
public interface SslErrorCallBack {
    void onDoTrustAction(boolean trust);
}
