package com.lorretec.eweixin.util;

import com.lorretec.easymi.engine.modal.device.DeviceInfo;

/**
 * 设备工具：在 com.lorretec.common.util.DeviceUtil 之外给出界面版本
 */
public class DeviceUtil extends com.lorretec.common.util.DeviceUtil {

    /**
     * 设备类型为 "pad"（大屏设备）时使用 pad 版界面，否则为手机版
     */
    public static boolean isPadVersion() {
        return "pad".equals(DeviceInfo.getDevType());
    }
}
