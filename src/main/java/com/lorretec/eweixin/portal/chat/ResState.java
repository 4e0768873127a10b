package com.lorretec.eweixin.portal.chat;

/**
 * 消息资源状态，按序号存入 res_state 列（0 为 NORMAL，即未下载）
 */
public enum ResState {
    NORMAL, DOWNLOADING, SUCCESS, FAILED, INVALID
}
