package com.lorretec.easymi.portal.app;

/**
 * 应用变化观察者，由AppModule在应用列表或单个应用状态变化时回调
 */
public interface AppObserver {
    /** 应用列表（增删、排序）变化 */
    void notifyAppsChange();

    /** 单个应用的状态（下载、安装、角标、图标）变化 */
    void notifyAppChange(String appID);
}
