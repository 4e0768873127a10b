/*
 * Maps a category name to its singleton SysNotifyModule, returning null for empty or unrecognised
 * names; only GroupNotifyModule's category is recognised.
 */
package com.lorretec.eweixin.portal.notify;

import com.lorretec.common.util.StringUtil;

public class SysNotifyModuleFactory {
    public static SysNotifyModule getSysNotifyModule(String category_name) {
        SysNotifyModule obj = null;
        if (!StringUtil.isEmpty(category_name)) {
            if (category_name.equals(GroupNotifyModule.CATEGORYNAME)) {
                obj = GroupNotifyModule.getInstance();
            }
        }
        return obj;
    }
}
