package com.lorretec.easymi.portal.app;

/**
 * 应用运行时下载完成、等待下次启动时安装的应用包(表pre_install中的一行)
 */
public class PreInstallApp {
    private String appId;
    private String ver;
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
