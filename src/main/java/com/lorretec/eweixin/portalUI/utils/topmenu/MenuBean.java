package com.lorretec.eweixin.portalUI.utils.topmenu;

/** One entry of a top or grid menu. */
public class MenuBean {
    public int menuId;
    public String menuName;
    /** Drawable resources of the entry's icon, normal and selected. */
    public int normal_icon_res;
    public int selected_icon_res;
}
