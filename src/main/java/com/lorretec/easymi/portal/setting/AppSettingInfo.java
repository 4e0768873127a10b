package com.lorretec.easymi.portal.setting;

import java.util.ArrayList;

/**
 * 应用的一个设置项(由应用包的setting.xml定义，存于表app_setting_define)
 */
public class AppSettingInfo {

    /** setting.xml中的type: 1开关, 2文本, 3单选列表 */
    public enum SettingType {
        SWITCH, TEXT_FIELD, RADIO_LIST
    }

    private String appId;
    private String name;
    private String settingKey;
    private String define;
    private SettingType settingType;
    private ArrayList<AppTitleAndValue> appTitleAndValue;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSettingKey() { return settingKey; }
    public void setSettingKey(String settingKey) { this.settingKey = settingKey; }
    public String getDefine() { return define; }
    public void setDefine(String define) { this.define = define; }
    public SettingType getSettingType() { return settingType; }
    public void setSettingType(SettingType settingType) { this.settingType = settingType; }
    public ArrayList<AppTitleAndValue> getAppTitleAndValue() { return appTitleAndValue; }
    public void setAppTitleAndValue(ArrayList<AppTitleAndValue> appTitleAndValue) { this.appTitleAndValue = appTitleAndValue; }
}
