package com.lorretec.easymi.portal.clientUpdate;

/**
 * 客户端升级提示框中用户取消"下载"/"安装"的标记(表dialog_flag中key为easymi的一行)
 */
public class ClientDialogCancelFlag {
    /** 标记所对应的新版本 */
    public String version;
    /** 安装提示时点了取消 */
    public boolean isSetup;
    /** 下载提示时点了取消 */
    public boolean isDown;
}
