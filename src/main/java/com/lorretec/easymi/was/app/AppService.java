package com.lorretec.easymi.was.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用在app.xml中声明的后台服务(service节点的name和path)
 */
public class AppService implements Parcelable {
    private String appId;
    private String name = "";
    private String path = "";

    public AppService() {
    }

    public AppService(String appId, String name, String path) {
        this.appId = appId;
        this.name = name;
        this.path = path;
    }

    protected AppService(Parcel in) {
        appId = in.readString();
        name = in.readString();
        path = in.readString();
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** 服务脚本在应用包中的相对路径 */
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    @Override
    public String toString() {
        return "AppService[" + appId + "," + name + "," + path + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<AppService> CREATOR = new Creator<AppService>() {
        @Override
        public AppService createFromParcel(Parcel source) {
            return new AppService(source);
        }

        @Override
        public AppService[] newArray(int size) {
            return new AppService[size];
        }
    };
}
