package com.lorretec.easymi.engine.interfaceLayer.bean.device;

/**
 * 申请激活码的结果
 */
public class ApplyActiveCodeResponseInfo {
    /**
     * 激活码的发送方式
     */
    public enum ActiveCodeSendType {
        SendThruEmail,
        SendThruSms,
        SendThruSmsAndEmail
    }

    public int retCode;
    public ActiveCodeSendType sendType;
    /** 激活码发往的地址 */
    public String sendAddr;
    /** 激活码有效时长（分钟） */
    public int validSecond;
}
