package com.lorretec.easymi.was.app;

/**
 * 应用在widget.xml中声明的桌面小部件
 */
public class Widget {
    private int widgetID;
    private String appID;
    private String name;
    private String widgetURL;
    /** 刷新间隔，大于0 */
    private int refreshInterval;

    public int getWidgetID() { return widgetID; }
    public void setWidgetID(int widgetID) { this.widgetID = widgetID; }
    public String getAppID() { return appID; }
    public void setAppID(String appID) { this.appID = appID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** 小部件页面在应用包中的相对路径 */
    public String getWidgetURL() { return widgetURL; }
    public void setWidgetURL(String widgetURL) { this.widgetURL = widgetURL; }
    public int getRefreshInterval() { return refreshInterval; }
    public void setRefreshInterval(int refreshInterval) { this.refreshInterval = refreshInterval; }

    @Override
    public String toString() {
        return "Widget[" + appID + "," + name + "," + widgetURL + "," + refreshInterval + "]";
    }
}
