package com.lorretec.easymi.portal.clientUpdate;

/**
 * 升级的详细参数
 */
public class ClientVersion {
    public String code;//版本号
    public String visibleVersion;//显示的版本
    public int packageSize;//包的大小
    public int innerCode;//版本的序号
    public boolean isForceUpdate; //是否强制升级
    public String digest;//包的摘要信息
    public String descs;//描述信息
}
