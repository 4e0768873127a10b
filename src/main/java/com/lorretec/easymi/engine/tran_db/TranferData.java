package com.lorretec.easymi.engine.tran_db;

/**
 * 一条流量记录（Wi-Fi见WifiData，移动网络见MobileData）：day_index为yyyyMMdd，time为记录时间（毫秒），size为字节数
 */
public class TranferData {
    private String day_index;
    private long time;
    private long size;

    public String getDay_index() {
        return day_index;
    }

    public void setDay_index(String day_index) {
        this.day_index = day_index;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
