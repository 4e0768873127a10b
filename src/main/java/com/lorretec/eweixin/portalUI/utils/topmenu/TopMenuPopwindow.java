/*
 * Shows a caller-supplied list of menu entries as a grid in a screen-sized pop-up dropped below an
 * anchor view. Unlike the full-screen variant, it knows no actions itself. A grid tap first closes
 * the pop-up, then passes the tap to the listener given through setItemClickListener. The
 * constructor inflates the same layout and sizes the window. It then runs initView, initData and
 * initListener in that order, since the latter two need the grid that initView finds.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

import java.util.ArrayList;

/**
 * 下拉弹出菜单
 */
public class TopMenuPopwindow {
    private Context context;

    private GridView gview;

    private AdapterView.OnItemClickListener itemClickListener;

    private PopupWindow innerPopupWindow;

    private View conentView;

    final int MENU_SINGLE_CHAT = 1000; // 发起会话
    final int MENU_CREATE_GROUP = 1001; // 创建群组
    final int MENU_PUBLIC_SERVICE = 1002; // 公众号
    final int MENU_SCAN_CODE = 1003; // 扫一扫
    final int MENU_MULTI_CALL = 1004; // 多人语音/视频
    final int MENU_PC_CHAT = 1005; // 跟我的PC聊天
    final int MENU_SHARE_URL = 1006; // 分享

    /**
     * Replaced by the constructor argument; the adapter receives this same list.
     */
    private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();
    static final String TAG = "TopFullMenuPopwindow";

    public interface CallBack {
        void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3);
    }

    /**
     * 根据字体设置返回菜单内容宽度
     */
    private int getParentWidht() {
        int width;
        switch (SettingModule.getInstance().getFontStyle()) {
        case 1:
            width = AndroidUtil.dip2px(context, 175.0F);
            break;
        case 2:
            width = AndroidUtil.dip2px(context, 195.0F);
            break;
        default:
            width = AndroidUtil.dip2px(context, 155.0F);
            break;
        }

        return width;
    }

    private void initView() {

        int parentWidht = getParentWidht();

        gview = (GridView) conentView.findViewById(R.id.menu_grid);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) gview.getLayoutParams();
        p.width = parentWidht;
        gview.setLayoutParams(p);
        
        // The window background is set here once; setBackGround later styles only the grid, not
        // this window.
        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33333333")));
    }

    public TopMenuPopwindow(Context context, ArrayList<MenuBean> menuItemList) {
        this.context = context;
        this.menuItemList = menuItemList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.m01_top_full_menu_dialog, null);
        int h = AndroidUtil.getScreenHeight(context);
        int w = AndroidUtil.getScreenWidth(context);

          innerPopupWindow = new PopupWindow(context);
          // The window is screen-sized, so the content view around the grid takes taps outside it
          // and closes the menu through the listener set in initListener.
          innerPopupWindow.setHeight(h);
          innerPopupWindow.setWidth(w);
          innerPopupWindow.setContentView(conentView);

          innerPopupWindow.setFocusable(true);
          innerPopupWindow.setOutsideTouchable(true);
          innerPopupWindow.update();

        initView();
        initData();
        initListener();
    }

    private void initData() {
        TopMenuAdapter adapter = new TopMenuAdapter(conentView.getContext(), menuItemList);
        gview.setAdapter(adapter);
    }

    private void initListener() {
        // This assignment passes the field as it is at construction, and the wrapper set below
        // replaces it, so only the wrapper is active.
        gview.setOnItemClickListener(itemClickListener);

        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vi) {
                disMissPopWindow();
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pop-up closes before the caller's listener runs; the listener is read from
                // the field at tap time, so it may be set after construction.
                disMissPopWindow();
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });

    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null leaves the current grid background unchanged; unlike the full-screen menu, no default
     * is restored.
     */
    public void setBackGround(Drawable backGroundDrawable) {
        if (backGroundDrawable != null) {
            gview.setBackgroundDrawable(backGroundDrawable);
        }
    }

    public void showPopupWindow(View parent) {

        if (!innerPopupWindow.isShowing()) {
            // Toggles: a call while the pop-up is showing closes it instead, and it opens with
            // zero offsets from the anchor's bottom-left.
            innerPopupWindow.showAsDropDown(parent, 0, 0);
        } else {
            innerPopupWindow.dismiss();
        }
    }

    public void disMissPopWindow() {
        // Exceptions from dismissing are caught and dropped, so callers never receive them.
        try {
            if (innerPopupWindow.isShowing()) {
                innerPopupWindow.dismiss();
            }
        } catch (Exception e) {

        }

    }

}
