/*
 * Shows a full-screen pop-up holding a grid of shortcut actions and forwards each tap to a
 * MainUIController. Construction inflates the layout and sizes the window to the whole screen.
 * initView then fixes the grid width from the font setting, initData fills the grid from
 * buildMenu, and initListener wires the taps. buildMenu picks the visible entries from user and
 * global configuration. The click handler maps the tapped row back to its menu id through the same
 * list the adapter shows. A tap on any item, or on the area around the grid, closes the pop-up.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.jrmf360.rplib.R;
import com.lorretec.common.ui.Android7PopupWindow;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.MainUIController;

import java.util.ArrayList;

/**
 * 全屏弹出菜单
 */
public class TopFullMenuPopwindow {
	private Context context;

	private GridView gview;

	private Android7PopupWindow innerPopupWindow;

	private View conentView;
	private MainUIController controller;

	// 单聊
	private static final int MENU_SINGLE_CHAT = 1000;
	// 创建群组
	private static final int MENU_CREATE_GROUP = 1001;
	// 添加公众号
	private static final int MENU_PUBLIC_SERVICE = 1002;
	// 扫一扫
	private static final int MENU_SCAN_CODE = 1003;
	// 多人语音/视频
	private static final int MENU_MULTI_CALL = 1004;
	// 跟我的PC聊天
	private static final int MENU_PC_CHAT = 1005;
	// 分享链接
	private static final int MENU_SHARE_URL = 1006;
	// 文件浏览
	private static final int MENU_FILE_BROWER = 1007;
	// 会话管理
	private static final int MENU_SESSION_MANAGE = 1008;

	/**
	 * Holds the entries in display order; initData replaces it with buildMenu's result, and the
	 * click listener indexes it by grid position, so it must be the list handed to the adapter.
	 */
	private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();
	static final String TAG = "TopFullMenuPopwindow";

	/**
	 * 返回当前菜单需要显示的菜单项个数
	 */
	public static int getMenuCount() {
		// Uses the application context because no instance exists here; the list is rebuilt from
		// current settings on each call, so the count can differ between calls.
		Context c = EasyMIApplication.getInstance().getApplicationContext();
		ArrayList<MenuBean> menuList = buildMenu(c);
		return menuList == null ? 0 : menuList.size();
	}

	/**
	 * Entries are appended in a fixed order: chat, create group, PC chat, share, session
	 * management, and all but share require the IM switch. For example, with IM on, group creation
	 * allowed, the PC session off and an empty share URL, the list holds chat, create group and
	 * session management: three entries.
	 */
	private static ArrayList<MenuBean> buildMenu(Context c) {
		ArrayList<MenuBean> tmpList = new ArrayList<MenuBean>();

		if (UserSettingModule.getInstance().getKKConfigShowIM()) {
			MenuBean tempMenu = new MenuBean();
			tempMenu.menuId = MENU_SINGLE_CHAT;
			tempMenu.normal_icon_res = R.drawable.menu_chat_anx;
			tempMenu.menuName = c.getResources().getString(
					R.string.m00_menu_launch_chat);
			tmpList.add(tempMenu);
		}

		if (UserSettingModule.getInstance().getKKConfigShowIM()
				&& UserSettingModule.getInstance().canCreateGroup()) {
			MenuBean tempMenu = new MenuBean();
			tempMenu.menuId = MENU_CREATE_GROUP;
			tempMenu.normal_icon_res = R.drawable.menu_group_chat_anx;
			tempMenu.menuName = c.getResources().getString(
					R.string.m02_create_group);
			tmpList.add(tempMenu);
		}
		if (UserSettingModule.getInstance().getKKConfigShowIM() && UserSettingModule.getInstance().openMyPCSession()) {
			MenuBean tempMenu = new MenuBean();
			tempMenu.menuId = MENU_PC_CHAT;
			tempMenu.normal_icon_res = R.drawable.menu_chat_pc_anx;
			tempMenu.menuName = c.getResources().getString(
					R.string.m00_menu_send_to_pc);
			tmpList.add(tempMenu);
		}
		// The share entry appears only when the global share URL setting is non-empty; the click
		// handler reads it again before sharing.
		String hasShareUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_ekp_share_url", "");
		if (!TextUtils.isEmpty(hasShareUrl)) {
			MenuBean tempMenu = new MenuBean();
			tempMenu.menuId = MENU_SHARE_URL;
			tempMenu.normal_icon_res = R.drawable.menu_share_anx;
			tempMenu.menuName = c.getResources().getString(
					R.string.m00_menu_share);
			tmpList.add(tempMenu);
		}
		if (UserSettingModule.getInstance().getKKConfigShowIM()) {
			MenuBean tempMenu = new MenuBean();
			tempMenu.menuId = MENU_SESSION_MANAGE;
			tempMenu.normal_icon_res = R.drawable.m02_session_manage_icon_anx;
			tempMenu.menuName = c.getResources().getString(
					R.string.m00_menu_session_manage);
			tmpList.add(tempMenu);
		}
		return tmpList;
	}

	/**
	 * 根据字体设置返回内容宽度。字体越大，需要越宽，防止在选择大字体时出现文字换行的情况
	 */
	private int getParentWidht() {
		int width;
		// Font style 1 gives 175dp, 2 gives 195dp and any other value 155dp, converted to pixels
		// for the screen density.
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

		// Only the width is changed; the cast relies on the grid sitting in a FrameLayout in the
		// inflated layout.
		gview = (GridView) conentView.findViewById(R.id.menu_grid);
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) gview.getLayoutParams();
		p.width = parentWidht;
		gview.setLayoutParams(p);
		// Semi-transparent default background; setBackGround can replace it later.
		innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
	}

	public TopFullMenuPopwindow(Context context, MainUIController controller) {
		this.context = context;
		this.controller = controller;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.m01_top_full_menu_dialog, null);
		// The window takes the full screen size, so its content view covers the screen and catches
		// taps outside the grid.
		int h = AndroidUtil.getScreenHeight(context);
		int w = AndroidUtil.getScreenWidth(context);
		innerPopupWindow = new Android7PopupWindow(context);
		innerPopupWindow.setHeight(h);
		innerPopupWindow.setWidth(w);
		innerPopupWindow.setContentView(conentView);
		innerPopupWindow.setFocusable(true);
		innerPopupWindow.setOutsideTouchable(true);
		innerPopupWindow.update();

		// Order matters: initView looks up gview, which initData gives an adapter and initListener
		// attaches the item listener to.
		initView();
		initData();
		initListener();
	}

	private void initData() {
		menuItemList = buildMenu(context);

		TopMenuAdapter adapter = new TopMenuAdapter(conentView.getContext(), menuItemList);
		gview.setAdapter(adapter);
	}

	private void initListener() {
		conentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View vi) {
				disMissPopWindow();
			}
		});

		gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> group, View view, int position, long id) {
				// The switch uses the tapped entry's menu id rather than its position, so the
				// actions stay correct whatever subset buildMenu included.
				switch (menuItemList.get(position).menuId) {
				case MENU_SINGLE_CHAT:
					controller.beginSession();
					disMissPopWindow();
					break;
				case MENU_CREATE_GROUP:
					controller.createGroup();
					disMissPopWindow();
					break;
				case MENU_PUBLIC_SERVICE:
					controller.addPublicService();
					disMissPopWindow();
					break;
				case MENU_SCAN_CODE:
					controller.scanQR();
					disMissPopWindow();
					break;
				case MENU_MULTI_CALL:
					controller.multiVoiceChat();
					disMissPopWindow();
					break;
				case MENU_PC_CHAT:
					controller.beginOwnSession();
					disMissPopWindow();
					break;
				case MENU_SHARE_URL: {
					// The URL is read again at tap time; if it has become empty nothing is shared,
					// but the pop-up still closes.
					String hasShareUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_ekp_share_url", "");
					if (!TextUtils.isEmpty(hasShareUrl)) {
						controller.shareURL(hasShareUrl);
					}
					disMissPopWindow();
					break;
				}
				case MENU_FILE_BROWER:
					controller.browserFile();
					disMissPopWindow();
					break;
				case MENU_SESSION_MANAGE:
					controller.sessionManage();
					disMissPopWindow();
				}
			}
		});

	}

	/**
	 * 设置显示的背景，因为全屏菜单的父窗口是屏幕整个区间窗口，如果是全透明，则显示不出来
	 * 
	 * @param backGroundDrawable 为null时使用默认的半透明背景
	 */
	public void setBackGround(Drawable backGroundDrawable) {
		if (backGroundDrawable != null) {
			innerPopupWindow.setBackgroundDrawable(backGroundDrawable);
		} else {
			innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
		}

	}

	public void showPopupWindow(View parent) {

		// Calling again while visible closes the pop-up, so the same anchor acts as a toggle.
		if (!innerPopupWindow.isShowing()) {
			innerPopupWindow.showAsDropDown(parent);
		} else {
			innerPopupWindow.dismiss();
		}
	}

	public void disMissPopWindow() {
		// Any exception raised while checking or dismissing is caught and dropped, so callers
		// never have to handle one.
		try {
			if (innerPopupWindow.isShowing()) {
				innerPopupWindow.dismiss();
			}
		} catch (Exception e) {

		}

	}

}
