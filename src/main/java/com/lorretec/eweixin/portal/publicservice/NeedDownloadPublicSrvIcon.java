package com.lorretec.eweixin.portal.publicservice;

/**
 * 待下载头像的公共号（表 need_public_srv_icon）
 */
public class NeedDownloadPublicSrvIcon {
    public int sid;
    public String download_url;
    public long update_time;
}
