package com.lorretec.eweixin.portal.publicservice;

/**
 * 公共号菜单项（表 public_srv_menu）
 */
public class PublicSrvMenu {
    public int sid;
    public int level;
    public int type;
    public String showText;
    public String value;
}
