package com.lorretec.easymi.portal.app;

/**
 * 应用图标下载任务(表app_logo_task中的一行)
 */
public class AppIconDownloadTask {
    public int appID;
    /** 服务器上图标的版本 */
    public long logoServerVersion;
}
