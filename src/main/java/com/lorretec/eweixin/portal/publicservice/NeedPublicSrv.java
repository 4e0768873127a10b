package com.lorretec.eweixin.portal.publicservice;

/**
 * 待更新菜单的公共号（表 need_public_srv）
 */
public class NeedPublicSrv {
    public int sid;
    public long update_time;
}
