package com.lorretec.eweixin.portal.vpn;

/**
 * VPN 登录界面的结果：confirm 带用户输入的地址、端口、用户名和密码，cancel 为放弃登录
 */
public interface VPNRequestCallBack {
    void confirm(boolean isAutoLogin, String ipAddress, String port, String name, String passWord);

    void cancel();
}
