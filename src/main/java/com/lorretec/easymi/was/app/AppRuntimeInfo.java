/*
 * Parcelable holder for one app's runtime settings, filled by AppManager from stored records, the
 * client version, company data and the portal's app entry. The Parcel constructor reads the fields
 * back in the exact order that writeToParcel writes them, so the two must change together.
 */
package com.lorretec.easymi.was.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.log.Log;

public class AppRuntimeInfo implements Parcelable{

    private String appID;
    private String appCode;
    /**
     * Page path relative to the app's package directory; if null, AppManager.getIndexPage uses
     * index.html.
     */
    private String indexURL;
    /** 应用的名称 */
    private String name;
    /**应用图标路径*/
    private String iconpath;
    /**
     * 是否有硬件加速
     */
    private int isHardwareAccelerated = 0;

    /**
     * 是否全屏
     */
    private int  fullScreen = 0;
    /**应用类型*/
    private int type;
    /**客户端的名称*/
    private String clientName;
    /**客户端版本*/
    private String clientVerison;
    /**客户端可视的版本*/
    private String clientVisibleVersion;
    /**公司名称*/
    private String corpName;
    /**公司ID*/
    private int corpID;
    /**在线应用的访问URL*/
    private String onlineAppURL = "";
    /**应用服务器的访问URL*/
    private String serverAccessURL;
    /**
     * Leaves onlineAppURL as an empty string, other strings null and the ints 0.
     */
    public AppRuntimeInfo() {
    }
    public String getCorpName() {
        return corpName;
    }
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }
    public int getCorpID() {
        return corpID;
    }
    public void setCorpID(int corpID) {
        this.corpID = corpID;
    }
    public String getClientVisibleVersion() {
        return clientVisibleVersion;
    }
    public void setClientVisibleVersion(String clientVisibleVersion) {
        this.clientVisibleVersion = clientVisibleVersion;
    }
    public String getClientVerison() {
        return clientVerison;
    }
    public void setClientVerison(String clientVerison) {
        this.clientVerison = clientVerison;
    }

    public String getClientName() {
        return clientName;
    }
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
    public String getOnlineAppURL() {
        return onlineAppURL;
    }
    public void setOnlineAppURL(String onlineAppURL) {
        this.onlineAppURL = onlineAppURL;
    }
    public String getServerAccessURL() {
        return serverAccessURL;
    }
    public void setServerAccessURL(String serverAccessURL) {
        // Each assignment is logged at error level along with the value.
        Log.error("Plugin","setServerAccessURL("+serverAccessURL+")");
        this.serverAccessURL = serverAccessURL;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(int  fullScreen) {
        this.fullScreen = fullScreen;
    }
    public String getIconpath() {
        return iconpath;
    }
    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getIndexURL() {
        return indexURL;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setIndexURL(String indexURL) {
        this.indexURL = indexURL;
    }

    /**
     * Stored as an int; AppManager writes 0 as the default when no record exists.
     */
    public void setisHardwareAccelerated(int enabled) {
        isHardwareAccelerated = enabled;
    }

    public int getisHardwareAccelerated() {
        return isHardwareAccelerated;
    }

    @Override
    public String toString(){
        // indexURL and the flag are joined without a separator, so "main.html" and 1 print as
        // "main.html1".
        return "AppRuntimeInfo["+appID+","+appCode+","+indexURL+isHardwareAccelerated+"]";
    }

    @Override
    public int describeContents(){
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values are written: ten strings and five ints, in the same order the Parcel
        // constructor reads them.
        dest.writeString(appID);
        dest.writeString(appCode);
        dest.writeString(indexURL);
        dest.writeInt(isHardwareAccelerated);
        dest.writeString(name);
        dest.writeString(iconpath);

        dest.writeInt(fullScreen);
        dest.writeInt(type);

        dest.writeString(onlineAppURL);
        dest.writeString(serverAccessURL);
        dest.writeString(clientName);
        dest.writeString(clientVerison);
        dest.writeString(clientVisibleVersion);
        dest.writeString(corpName);
        dest.writeInt(corpID);
    }
    /**
     * Android requires this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppRuntimeInfo> CREATOR = new Creator<AppRuntimeInfo>() {

        @Override
        public AppRuntimeInfo createFromParcel(Parcel source) {
            return new AppRuntimeInfo(source);
        }

        @Override
        public AppRuntimeInfo[] newArray(int size) {
            return new AppRuntimeInfo[size];
        }
    };

    /**
     * readString returns null where null was written, so null fields survive the round trip,
     * including an onlineAppURL that was set to null.
     */
    public AppRuntimeInfo(Parcel in){
        appID = in.readString();
        appCode = in.readString();
        indexURL = in.readString();
        isHardwareAccelerated = in.readInt();
        name = in.readString();
        iconpath = in.readString();

        fullScreen = in.readInt();
        type = in.readInt();

        onlineAppURL = in.readString();
        serverAccessURL = in.readString();
        clientName = in.readString();
        clientVerison = in.readString();
        clientVisibleVersion = in.readString();
        corpName = in.readString();
        corpID = in.readInt();
    }
}
