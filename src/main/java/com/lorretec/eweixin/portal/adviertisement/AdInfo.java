package com.lorretec.eweixin.portal.adviertisement;

import java.io.Serializable;

/**
 * 工作台轮播广告（表 workspace_ad_info）：state 1 为有效，loadState 为图片下载状态
 */
public class AdInfo implements Serializable {
    private int id;
    private int state;
    private long lastUpdateTime;
    private String picUri;
    private String linkUrl;
    private String picSavePath;
    private int loadState;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public long getLastUpdateTime() { return lastUpdateTime; }
    public void setLastUpdateTime(long lastUpdateTime) { this.lastUpdateTime = lastUpdateTime; }
    public String getPicUri() { return picUri; }
    public void setPicUri(String picUri) { this.picUri = picUri; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getPicSavePath() { return picSavePath; }
    public void setPicSavePath(String picSavePath) { this.picSavePath = picSavePath; }
    public int getLoadState() { return loadState; }
    public void setLoadState(int loadState) { this.loadState = loadState; }
}
