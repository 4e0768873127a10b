package com.lorretec.eweixin.portal.publicservice;

import com.lorretec.eweixin.portal.language.String_i18n;

/**
 * 公共号（表 public_srv）
 */
public class PublicSrv {
    public int sid;
    public String name;
    public String_i18n name_i18n = new String_i18n();
    public String descs;
    public int priority;
    public long lastUpdate;
    /** 强制关注 */
    public boolean isForce;
    /** 可关注列表中的新公共号 */
    public boolean isNew;
    public String scode;
    public String appId;
}
