package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 通信器接口
 */
public interface CommunicatorManagerInterface {

    /**
     * 连接状态
     */
    public enum ConnState {
        CONNECT,// 已连接
        CONNECTING,// 连接中
        UN_CONNECT// 未连接
    }

    /**
     * 命令通道连接状态
     */
    ConnState getCmdConnectState();

    /**
     * 数据通道连接状态
     */
    ConnState getDataConnectState();

    /**
     * 是否接收消息
     */
    boolean getReceivingState();
}
