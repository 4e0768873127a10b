/*
 * Describes one downloadable resource: its server URL, local save path, content type, download
 * state, and the local session and message it belongs to. CollectionResDownloadThread reads
 * serverURL and savePath and writes resState.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EContentType;

/**
 * 消息资源
 */
public class MessageRes {
    public int resId ;
    /**
     * 资源内容类型
     */
    public EContentType resType = EContentType.Picture;
    public String savePath = "";
    public ResState resState = ResState.NORMAL ;
    /**
     * 资源所在URL
     */
    public String serverURL = "" ;
    /**
     * 数据量大小
     */
    public long dataSize = 0 ;
    public String localSessionId = "" ;
    /**
     * 所关联本地消息ID
     */
    public int localMsgid = 0 ;
    /**
     * MIME类型
     */
    public String mimeType ;
}
