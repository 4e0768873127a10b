package com.lorretec.eweixin.portal.notification;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class DeskIconNumModule {

    /**
     * Caps the badge at 99, so 150 unread shows as 99. Zero and negative values pass through
     * unchanged.
     */
    public static void setDeskIconNum(Context context,int num) {
        if(num > 99){
            num = 99;
        }
        ShortcutBadger.applyCount(context,num);
    }
}
