/*
 * Holds one portal application's metadata as a serializable bean that the rest of the package
 * fills through setters: identifiers, versions, install and download state, a localized name,
 * badge sources and display places. Most members are plain field accessors. getAppName resolves
 * the localized name and falls back to Simplified Chinese. getBadge chooses between a
 * server-pulled count and the local icon count. The place methods keep the app's display places as
 * a duplicate-free array of APP_PLACE codes, rebuilt from or written back to a semicolon-separated
 * string such as "1;3;".
 */
package com.lorretec.easymi.portal.app;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Pattern;

public class App implements Serializable {
	/**
	 * Java serialization compares this value when reading an instance back, and a mismatch between
	 * the writing and the reading class makes deserialization fail.
	 */
	private static final long serialVersionUID = -5948300745028149942L;
	/**
     * 消息中心APP的ID
     */
    public static final String NotifyCenter_APPID = "101";

    private String appId;
    private String appCode;
    private String categoryID;//应用类别ID
    private int version;//APP客户端显示版本
    private int priority;//优先级
    private int download_version;
    private String native_app_id;
    private String start_command;
    private String ota_url;
    private String appDesc = "";
    private int install_version;
    private String iconPath = "";
    private String todoListUrl;
    /**
     * 桌面应用小红点数量
     */
    private int iconNum;
    private String receiver;

    private String_i18n appName;
	private String enterUrl;
    private AppStatus appStatus;
    private boolean isForceFavorite;
    private boolean isFirstApp;
    private String subType;
    private int backgroundColor = Color.BLACK;
    private int serviceCode;
    private int type;

    private AppDownloadStatus appDownloadStatus;

    private long logo_version;
    private long info_version;

    /**
     * Holds the codes of the APP_PLACE values the app is shown in, kept free of duplicates by
     * bulidAppPlaces; it starts empty rather than null, so hasPlace can loop over it at once.
     */
    private String[] appPlaces = new String[]{};

    /**
     * This numeric mode is separate from the appMode enum, and nothing in this class converts
     * between the two.
     */
    private  int mode = 0;

    /**
     * When this is non-empty, getBadge reports pullBadge instead of iconNum; pull2Badge plays no
     * part in that choice.
     */
    private String serverBadgeUrl;

    private int pull2Badge;

    private int pullBadge;

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	/**
     * 当前APP模式
     *
     */
    public enum AppMode {
        NO_TODO, TODO_MESSAGE, TODO_LIST, TODO_URL
    }

    public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	private AppMode appMode;

    public boolean isForceFavorite() {
        return isForceFavorite;
    }

    public void setForceFavorite(boolean isForceFavorite) {
        this.isForceFavorite = isForceFavorite;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNative_app_id() {
        return native_app_id;
    }

    public void setNative_app_id(String native_app_id) {
        this.native_app_id = native_app_id;
    }

    public String getStart_command() {
        return start_command;
    }

    public void setStart_command(String start_command) {
        this.start_command = start_command;
    }

    public String getOta_url() {
        return ota_url;
    }

    public void setOta_url(String ota_url) {
        this.ota_url = ota_url;
    }

    public AppDownloadStatus getAppDownloadStatus() {
        return appDownloadStatus;
    }

    public void setAppDownloadStatus(AppDownloadStatus appDownloadStatus) {
        this.appDownloadStatus = appDownloadStatus;
    }

    public int getDownload_version() {
        return download_version;
    }

    public void setDownload_version(int download_version) {
        this.download_version = download_version;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getInstall_version() {
        return install_version;
    }

    public void setInstall_version(int install_version) {
        this.install_version = install_version;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        // Maps null to an empty string, so together with the "" initializer the setter never
        // leaves this field null.
        this.iconPath = iconPath == null ? "" : iconPath;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns null only when no localized name was set. Otherwise it takes appName.value() and,
     * when that is null or empty, falls back to the zh_cn entry, which may itself be empty.
     */
    public String getAppName() {
        if (appName == null) {
            return null;
        }
        String name = appName.value();
        if (TextUtils.isEmpty(name)) {
            name = appName.getValue(LanguageManager.Language.zh_cn);
        }
        return name;
    }

    public String_i18n getAppName_i18n() {
        return appName;
    }

    public void setAppName(String_i18n name) {
        this.appName = name;
    }

    public AppStatus getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(AppStatus status) {
        this.appStatus = status;
    }

    public void setIconNum(int iconNum) {
        this.iconNum = iconNum;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getLogo_version() {
        return logo_version;
    }

    public void setLogo_version(long logo_version) {
        this.logo_version = logo_version;
    }

    public long getInfo_version() {
        return info_version;
    }

    public void setInfo_version(long info_version) {
        this.info_version = info_version;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public boolean isFirstApp() {
        return isFirstApp;
    }

    public void setFirstApp(boolean mIsFirstApp) {
        this.isFirstApp = mIsFirstApp;
    }

    public String getServerBadgeUrl() {
        return serverBadgeUrl;
    }

    public void setServerBadgeUrl(String serverBadgeUrl) {
        this.serverBadgeUrl = serverBadgeUrl;
    }

    public String getTodoListUrl() {
        return todoListUrl;
    }

    public void setTodoListUrl(String todoListUrl) {
        this.todoListUrl = todoListUrl;
    }

    public void setPullBadge(int pullBadge) {
        this.pullBadge = pullBadge;
    }

    public int getPull2Badge() {
        return pull2Badge;
    }

    public void setPull2Badge(int pull2Badge) {
        this.pull2Badge = pull2Badge;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public AppMode getAppMode() {
        return appMode;
    }

    public void setAppMode(AppMode mode) {
        this.appMode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }


    /**
     * App应用分类显示(位置)
     *
     */
    public enum APP_PLACE {
        /**
         * These code strings are what appPlaces and the semicolon-separated place strings hold, so
         * changing a code stops older place strings from matching it.
         */
        WORKSPACE("1"), DISCOVER("2"), MINE("3");

        private String value;
        private APP_PLACE(String v) {
            value = v;
        }

        public String value() {
            return value;
        }

        /**
         * Searches the three codes in order and returns null for any unknown code, including "",
         * which bulidAppPlaces relies on to skip bad tokens; a null argument throws
         * NullPointerException because v is dereferenced.
         */
        public static APP_PLACE getAPP_PLACE(String v) {
            for (APP_PLACE place : values()) {
                if (v.equals(place.value())) {
                    return place;
                }
            }
            return null;
        }
    }

    ;


    /**
     * App的状态
     *
     */
    public static enum AppStatus {
        /**
         * 设备未安装
         */
        NOT_INSTALL,

        /**
         * 正常
         */
        NORMAL,

        /**
         * 新版本
         */
        NEW_VERSION,
        /**
         * 下载中
         */

        DOWNLOADING,
        /**
         * 不可用
         */
        NOTAVAILABLE,

        /**
         * 已下载但未安装
         */
        DOWNLOADED_NOT_INSTALL;
    }

    ;

    /**
     * APP应用下载状态
     *
     */
    public enum AppDownloadStatus {
        /**
         * 无下载
         */
        NO_DOWNLOAD,
        /**
         * 系统下载
         */
        SYS_DOWNLOAD,
        /**
         * 用户下载
         */
        USER_DOWNLOAD;
    }

    /**
     * 获取Badge数
     *
     */
    public int getBadge() {
        // A non-empty serverBadgeUrl means the count comes from pullBadge; with a null or empty
        // URL the local iconNum is returned, so url "" with iconNum 4 gives 4.
        if (!TextUtils.isEmpty(serverBadgeUrl)) {
            return pullBadge;
        }
        return iconNum;
    }

    /**
     * Compares the place's code with each stored string and stops at the first match; an empty
     * appPlaces gives false.
     */
    public boolean hasPlace(APP_PLACE place) {
        boolean result = false;
        for (String p : appPlaces) {
            if (p.equals(place.value())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Replaces rather than merges: the reset drops places absent from the input, so a current
     * {"1","2"} with input "3;" leaves {"3"}.
     */
    void setAppPlaces(String appPlaceStr) {
        appPlaces = new String[]{};
        bulidAppPlaces(appPlaceStr);
    }

    /**
     * Returns the internal array itself, so writes by the caller change this app's places
     * directly.
     */
    public String[] getAppPlacesArray() {
        return appPlaces;
    }

    /**
     * Each code is followed by a semicolon, so {"1","3"} gives "1;3;" and an empty array gives "".
     */
    String getAppPlacesStr() {
        return placesToStr(appPlaces);
    }

    /**
     * Goes through bulidAppPlaces with a single code, so adding a place that is already present
     * leaves the array unchanged.
     */
    void addAppPlace(APP_PLACE place) {
        bulidAppPlaces(place.value());
    }

    /**
     * Computes the place string without the given place but leaves appPlaces untouched; a caller
     * must apply the result itself, for instance through setAppPlaces. For DISCOVER on
     * {"1","2","3"}, "1;2;3;" loses "2;" to give "1;3;", the trailing semicolon is cut to "1;3",
     * the split gives {"1","3"} and the result is "1;3;".
     */
    String removeAppPlace(APP_PLACE place) {
        Pattern pattern = Pattern.compile(place.value() + ";");
        String newPlaceStr = pattern.matcher(getAppPlacesStr()).replaceAll("").trim();
        Log.debug("app", " getAppPlaces = " + getAppPlacesStr() + " -newPlaceStr = " + newPlaceStr);
        if (newPlaceStr.endsWith(";")) {
            newPlaceStr = newPlaceStr.substring(0, newPlaceStr.length() - 1);
        }
        String[] newPlaces = newPlaceStr.split(";");
        return placesToStr(newPlaces);
    }

    /**
     * Appends a semicolon after every element, including the last, which is the format that
     * bulidAppPlaces and removeAppPlace read.
     */
    String placesToStr(String[] newPlaces) {
        StringBuilder builder = new StringBuilder();
        for (String newPlace : newPlaces) {
            builder.append(newPlace).append(";");
        }
        return builder.toString();
    }

    /**
     * Appends each recognised code from a semicolon-separated string, skipping unknown codes and
     * codes already present and growing the array by one per added code. With appPlaces {"2"} and
     * input "1;2;9;", the tokens are "1", "2" and "9". "1" is added, "2" is already there and "9"
     * has no APP_PLACE, so the result is {"2","1"}. A null string throws NullPointerException.
     */
    void bulidAppPlaces(String appPlaceStr) {

        if (appPlaceStr.endsWith(";")) {
            appPlaceStr = appPlaceStr.substring(0, appPlaceStr.length() - 1);
        }
        String[] places = appPlaceStr.split(";");
        for (String s : places) {
            APP_PLACE place = APP_PLACE.getAPP_PLACE(s);
            if (place != null) {
                if (!hasPlace(place)) {
                    appPlaces = Arrays.copyOf(appPlaces, appPlaces.length + 1);
                    appPlaces[appPlaces.length - 1] = s;
                }
            }
        }
    }
}
