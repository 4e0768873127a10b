/*
 * Plain holder for a client version record: public fields only, covering a return code, version
 * numbers, package size, description, forced-update flag and package digest.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.version;

/**
 * 客户端版本对象
 *
 */
public class ClientVersion {
    public int retCode;
    public String code;                //客户端基础版本号
    public String visibleVersion;      //客户端显示给用户的版本号
    public int innerCode;              //客户端内部版本号
    public int packageSize;            //客户端包大小
    public String descs;
    public boolean isForceUpdate;      //是否强制升级
    public String digest;              //客户端包的摘要
}
