package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;

/**
 * 设备管理接口
 */
public interface DeviceManagerInterface {

    /**
     * 设备认证状态
     */
    public enum DeviceAuthedFlag {
        DEVICE_AUTHED,// 已认证
        DEVICE_NOT_AUTHED,// 未认证
        DEVICE_DATA_CLEARED,// 用户数据被清除
        DEVICE_RESETED,// 设备被重置
        DEVICE_CERT_INVALID,// 设备证书失效
        BAD_DEVICE_ENV// 设备环境不安全（已root）
    }

    /**
     * 请求设备认证
     * @return 0成功，其它为错误码
     */
    int requestDeviceAuth();

    /**
     * 申请激活码
     */
    ApplyActiveCodeResponseInfo applyActiveCode(String staff);

    /**
     * 用激活码认证设备
     */
    int requestDeviceExpAuth(String activeCode, String staff);

    /**
     * 设备认证状态
     */
    DeviceAuthedFlag isDeviceAuthed();

    /**
     * 设备是否被锁定
     */
    boolean isDeviceLocked();
}
