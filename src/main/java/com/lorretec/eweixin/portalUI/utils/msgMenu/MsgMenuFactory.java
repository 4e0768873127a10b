/*
 * Builds a message pop-up menu for a tapped view. Each string becomes one menu item, and the menu
 * is anchored at the view's top-left screen position. It is hosted in the decor view of the
 * activity that ActivityManager reports as current, and its items get a dark background.
 */
package com.lorretec.eweixin.portalUI.utils.msgMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.List;

public class MsgMenuFactory {
    public static final String TAG = "MsgMenuFactory";
    /**
     *
     * @param castContext 注意传Activity的context，不然弹出的msgMenuNew中的PupopWindow无法显示在屏幕顶部
     * @param clickView 被点击的视图，菜单按其屏幕位置弹出
     * @param itemStr 菜单项文字
     * @return 菜单项为空时返回null
     */
    public static MsgMenuNew create(Context castContext,View clickView,String[] itemStr){
        List<MenuItem> menuItemList = null;
        MsgMenuNew mmn = null;
        // An empty array yields no menu, so callers must handle the null return; a null array
        // throws on this length check.
        if (itemStr.length <= 0){
        } else{
            Log.debug(TAG,"create - MsgMenuNew");
            menuItemList = new ArrayList<MenuItem>();
            for (String str: itemStr ){
                MenuItem menuItem = new MenuItem(str);
                menuItemList.add(menuItem);
            }
            int[] locations = new int[2];
            // Screen-absolute coordinates: index 0 is x and index 1 is y, and both are passed to
            // the builder as the anchor.
            clickView.getLocationOnScreen(locations);
            int x = locations[0];
            int y = locations[1];
            // The host view group comes from the activity ActivityManager tracks as current,
            // independent of castContext.
            Activity currActivity = ActivityManager.getInstance()
                    .getCurrActivity();
            ViewGroup decorView = (ViewGroup) currActivity.getWindow()
                    .getDecorView();
            MsgMenuNew.Builder builder = new MsgMenuNew.Builder(castContext, decorView, clickView, x, y)
                    .addItems(menuItemList)
                    .setmItemBgColor(Color.parseColor("#333333"));
            mmn = builder.buid();
        }

        return mmn;
    }

}
