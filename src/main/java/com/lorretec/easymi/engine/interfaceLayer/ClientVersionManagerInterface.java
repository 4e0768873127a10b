package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion;

/**
 * 客户端版本更新接口
 */
public interface ClientVersionManagerInterface {
    /**
     * 向服务端查询最新版本
     */
    ClientVersion checkVersion(String version);
}
