package com.lorretec.easymi.portal.setting;

/**
 * 应用消息推送设置(表push_control中的一行，存放的是各项的禁止标志)
 */
public class AppPushStatus {
    private String appId;
    private boolean allowPop;
    private boolean allowPull;
    private boolean allowBadgeNumber;
    private boolean allowTimeMsg;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public boolean isAllowPop() { return allowPop; }
    public void setAllowPop(boolean allowPop) { this.allowPop = allowPop; }
    public boolean isAllowPull() { return allowPull; }
    public void setAllowPull(boolean allowPull) { this.allowPull = allowPull; }
    public boolean isAllowBadgeNumber() { return allowBadgeNumber; }
    public void setAllowBadgeNumber(boolean allowBadgeNumber) { this.allowBadgeNumber = allowBadgeNumber; }
    public boolean isAllowTimeMsg() { return allowTimeMsg; }
    public void setAllowTimeMsg(boolean allowTimeMsg) { this.allowTimeMsg = allowTimeMsg; }
}
