/*
 * Single entry point for settings: app setting definitions, values and push switches pass straight
 * through to SettingDAO, and auto-login goes to the engine's user manager. The font style is held
 * in memory and persisted with PreferenceUtil under the key "fontStyle". init(context) must run
 * before getFontStyle reflects the saved style; until then fontStyle keeps its Java default of 0,
 * which is FONT_SIZE_DEFAULT. setFontStyle updates both the preference and the field, so
 * LayoutStyleUtil sees a new style on its next call.
 */
package com.lorretec.easymi.portal.setting;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.PreferenceUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.portal.app.App;

import java.util.ArrayList;

/**
 * 设置模块管理类
 * @ClassName: SettingModule
 */
public class SettingModule {

    /**
     * Log tag for the value lookups and updates below.
     */
    static final String TAG = "Portal.Setting";
    SettingDAO settingDAO;
    private static SettingModule settingModuleInstance;
    /* 字体大小 */
    public static final int FONT_SIZE_DEFAULT = 0;
    /**
     * Style values 0 to 2 also serve as indexes into the size triple in
     * LayoutStyleUtil.setFontSize.
     */
    public static final int FONT_SIZE_MEDIUM = 1;
    public static final int FONT_SIZE_LARGE = 2;

    public int fontStyle;

    private SettingModule() {
        settingDAO = SettingDAO.getSettingDAOInstance();
    }

    public void init(Context context){
        // PreferenceUtil is initialised with the context before reading, and FONT_SIZE_DEFAULT is
        // passed as the fallback when nothing is saved.
        PreferenceUtil.init(context);
        fontStyle = PreferenceUtil.getInt("fontStyle",FONT_SIZE_DEFAULT);

    }

    /**
     * Lazily creates the one instance; its constructor fetches the shared SettingDAO.
     */
    public static SettingModule getInstance() {
        if (settingModuleInstance == null) {
            settingModuleInstance = new SettingModule();
        }
        return settingModuleInstance;
    }

    public java.util.ArrayList<App> getAppsForSetting() {
        return settingDAO.getAppSetting();
    }

    public ArrayList<AppSettingInfo> getAppSettingInfo(String appId) {
        return settingDAO.getSettingInfo(appId);
    }

    public String getAppSettingValue(String appId, String key) {
        Log.info(TAG, "getAppSettingValue(" + appId + "," + key + ")");
        return settingDAO.getSettingOfValue(appId, key);
    }

    public boolean updateAppSettingValue(String appId, String key, String value) {
        Log.info(TAG, "updateAppSettingValue(" + appId + "," + key + "," + value
                + ")");
        return settingDAO.saveSettingOfValue(appId, key, value);
    }

    /**
     *
     * @return true:用户允许接收应用使用者推送消息
     */
    public boolean getUserPushStatus() {
        return true;
    }

    /**
     * 用户更新是否允许应用消息推送设置
     *
     * @param newStatus
     *            : true=允许消息推送
     */
    public boolean updateUserPushStatus(boolean newStatus) {

        return true;
    }

    /**
     * 获取应用消息提送状态
     *
     * @param appId
     * @return
     */
    public AppPushStatus getAppPushStatus(String appId) {
        // When no row is stored, the app gets every push switch allowed, so a missing row never
        // reads as blocked.
        AppPushStatus appPushStatus = settingDAO.getAppPushStatus(appId);
        if (appPushStatus == null) {
            appPushStatus = new AppPushStatus();
            appPushStatus.setAppId(appId);
            appPushStatus.setAllowPull(true);
            appPushStatus.setAllowBadgeNumber(true);
            appPushStatus.setAllowPop(true);
            appPushStatus.setAllowTimeMsg(true);
        }
        return appPushStatus;
    }

    /**
     * 更新推送设置
     *
     * @param appStatus
     */
    public boolean updataAppPushStatus(String appId, AppPushStatus appStatus) {
        // Returns true whatever happens in the DAO call, which has no return value.
        settingDAO.save_app_push_statue(appId,appStatus);
        return true;
    }

    /**
     * 是否自动登录
     *
     * @return
     */
    public boolean isAutoLogin() {
        return DEngineInterface.getInstance().getUserManager().getAutoLogin();
    }

    /**
     * 设置是否自动登录
     *
     * @param isAutoLogin
     */
    public void setIsAutoLogin(boolean isAutoLogin) {
        DEngineInterface.getInstance().getUserManager()
                .setUserAutoLogin(isAutoLogin);
    }

    /**
     * Sound and vibration are written as ints, and their getters report true only for a stored 1
     * or when nothing is stored yet.
     */
    public void setPlaySounds(int isPlay){
        settingDAO.setPlayValues(isPlay);
    }

    public boolean getPlaySounds(){
       return settingDAO.getPlayValues();
    }
    public void setVibrator(int isVibrator){
        settingDAO.setVibrator(isVibrator);
    }
    public boolean getVibrator(){
        return settingDAO.getVibrator();
    }

    /**
     * 设置字体样式
     */
    public void setFontStyle(int style){
        // The preference is written before the field, so the saved and in-memory styles agree once
        // this returns.
        PreferenceUtil.commitInt("fontStyle", style);
        this.fontStyle = style;
    }

    /**
     * 获取字体样式
     */
    public int getFontStyle(){
        return this.fontStyle;
    }

}
