package com.lorretec.easymi.was.app;

/**
 * 应用在setting.xml中声明的一个设置项
 */
public class AppSettingDefine {
    private String appID;
    private String name;
    private String key;
    /** 列表型(type 3)的选项，格式"标题:值;标题:值" */
    private String define;
    /** 1开关，2文本，3单选列表 */
    private int type;
    /** 在setting.xml中的顺序，从1开始 */
    private int sortNum;

    public String getAppID() { return appID; }
    public void setAppID(String appID) { this.appID = appID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getDefine() { return define; }
    public void setDefine(String define) { this.define = define; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSortNum() { return sortNum; }
    public void setSortNum(int sortNum) { this.sortNum = sortNum; }

    @Override
    public String toString() {
        return "AppSettingDefine[" + appID + "," + key + "," + name + "," + type + "," + define + "," + sortNum + "]";
    }
}
