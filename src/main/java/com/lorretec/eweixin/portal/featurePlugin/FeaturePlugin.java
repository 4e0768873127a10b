package com.lorretec.eweixin.portal.featurePlugin;

/**
 * 功能插件（如邮件助手）：界面以完整类名给出，图标为 drawable 资源名
 */
public class FeaturePlugin {
    public String pluginCode;
    public String displayName;
    public String iconResName;
    public String configActivity;
    public String mainActivity;
    public boolean isTurnOn;
}
