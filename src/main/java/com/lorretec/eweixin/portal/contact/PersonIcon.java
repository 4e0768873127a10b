package com.lorretec.eweixin.portal.contact;

/**
 * 人员头像记录：sLastUpdate 为服务器版本，cLastUpdate 为本地已下载的版本
 */
public class PersonIcon {
    public int userID;
    public String icon;
    public long sLastUpdate;
    public long cLastUpdate;
}
